/*
 * Holds two animator resource IDs, type byte 0x05, entries 0 and 1.
 */
package com.belvotix;

public final class R$animator {
    public static final int scale_with_alpha=0x7f050000;
    public static final int translation_and_rotate=0x7f050001;
  }
