/*
 * Plain holder of a selection flag and two strings, defaulting to false and empty.
 */
package com.belvotix.activity.myinfo;

public class FormValues {
    public boolean selected = false;
    public String extra = "";
    public String value = "";
}
