package com.belvotix.bean;

/**
 * An empty class with no fields or methods.
 */
public class SinaWeiBoBilateral {
}
