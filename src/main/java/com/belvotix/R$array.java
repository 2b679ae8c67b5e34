/*
 * Holds a single array resource ID: type byte 0x0e, entry 0.
 */
package com.belvotix;

public final class R$array {
    public static final int date=0x7f0e0000;
  }
