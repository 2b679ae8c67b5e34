/*
 * Holds a status, a message and a current_time value kept as a String.
 */
package com.belvotix.bean;

public class TimeDifferent {
    public String message;
    public String current_time;
    public int status;
}
