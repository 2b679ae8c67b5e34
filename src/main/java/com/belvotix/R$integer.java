package com.belvotix;

public final class R$integer {
    /**
     * Holds one integer resource ID: type byte 0x0d, entry 0.
     */
    public static final int default_circle_indicator_orientation=0x7f0d0000;
  }
