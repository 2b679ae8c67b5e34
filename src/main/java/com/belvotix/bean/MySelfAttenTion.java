/*
 * Holds a status, a message, a limit and a list of person Results with int friend and fan flags.
 */
package com.belvotix.bean;

import java.util.List;

public class MySelfAttenTion {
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
		/**
		 * Set true to select an entry; PublishDiaryMode joins only the ids and names of flagged
		 * entries.
		 */
		public boolean flag = false;
	}
}
