package com.dalvavex.infiniteautoscroolview;

public final class R {
}
