/*
 * Same layout as MySelfAttenTion but without the selection flag: a status, a message, a limit and
 * person Results with int friend and fan flags.
 */
package com.belvotix.bean;

import java.util.List;

public class MySelfVisit {
	public String message;
	public int status;
	public int limit;
	public List<Result> results;

	public class Result {
		public String description;
		public int is_friend;
		public String id;
		public String name;
		public String rec_id;
		public String image_url;
		public String user_id;
		public int is_fan;
	}
}
