package com.belvotix;

public final class R$raw {
    /**
     * Holds one raw resource ID: type byte 0x06, entry 0.
     */
    public static final int camera=0x7f060000;
  }
