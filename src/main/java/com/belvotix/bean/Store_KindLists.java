/*
 * Holds only a message and a status, with no result field.
 */
package com.belvotix.bean;

public class Store_KindLists {
	public String message;

	public int status;
}
