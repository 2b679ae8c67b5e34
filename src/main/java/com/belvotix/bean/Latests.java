/*
 * Holds a status, a message and two separate Latest lists, result and results.
 */
package com.belvotix.bean;

import java.util.List;

public class Latests {
	public int status;
	public String message;
	public List<Latest> result;
	public List<Latest> results;
}
