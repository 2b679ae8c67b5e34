/*
 * A base class with only the two common reply fields.
 */
package com.belvotix.bean;

/**
 * Status and message shared by replies that extend it.
 */
public class BeanHeader {
	public int status;
	public String message;
}
