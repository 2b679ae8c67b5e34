package com.belvotix.bean;

/**
 * Newest users reply; nothing reads its content, so it keeps no fields.
 */
public class Friend_Report {
}
