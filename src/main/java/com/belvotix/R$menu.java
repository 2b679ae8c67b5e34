package com.belvotix;

public final class R$menu {
    /**
     * Holds one menu resource ID: type byte 0x0f, entry 0.
     */
    public static final int splash=0x7f0f0000;
  }
