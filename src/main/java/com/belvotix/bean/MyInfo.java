/*
 * Serializable holder for a status, a message and a Result. The Result bundles a User, friend and
 * fan flags as ints, friend, fan and rate counts kept as Strings, and Ugc and Viewer entries that
 * carry only an image URL.
 */
package com.belvotix.bean;

import java.io.Serializable;
import java.util.List;

public class MyInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	public int status;
	public String message;
	public Result result;

	public class Result {
		public User user;

		public int is_friend;

		public String friends;

		public String fans;

		public String rates;

		public int is_fan;

		public List<Ugc> ugc;

		public List<Viewer> viewers;
	}

	public class Ugc {

		public String image_url;
	}

	public class Viewer {

		public String image_url;
	}
}
