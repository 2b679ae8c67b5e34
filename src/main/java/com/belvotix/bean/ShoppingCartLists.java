/*
 * Holds cart lines plus a status and a message; ShoppingCartId wraps a single $id string.
 */
package com.belvotix.bean;

import java.util.List;

public class ShoppingCartLists {

	public List<ShoppingCartList> result;

	public int status;

	public String message;

	public class ShoppingCartId {
		public String $id;
	}
}
