package com.belvotix;

public final class R$bool {
    /**
     * Two boolean resource IDs under type byte 0x0c, entries 0 and 1.
     */
    public static final int default_circle_indicator_centered=0x7f0c0000;
    public static final int default_circle_indicator_snap=0x7f0c0001;
  }
