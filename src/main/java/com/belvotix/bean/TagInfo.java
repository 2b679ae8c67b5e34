/*
 * One tag entry; num and downloadable start at 0 until they are set.
 */
package com.belvotix.bean;

public class TagInfo {
	public String create_time;
	public String description;
	public int id;
	public String name;
	public int is_new;
	public int num = 0;
	public int downloadable = 0;
}
