/*
 * Callback contract that reports the index of a newly selected page.
 */
package com.belvotix.activity;

public interface PageSelectListener {
    public void onPageSelected(int position);
}
