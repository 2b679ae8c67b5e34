/*
 * Reply bean filled field by field from the notices JSON; status sits beside the results list, and
 * each entry's send_to reuses the Invitation.Diary shape.
 */
package com.belvotix.bean;

import java.util.List;

/**
 * Notices (comments, likes, system). type selects the text; send_to holds the diary concerned.
 */
public class FriendsSociallyInfo {
	public int status;
	public List<SociallyInfo> results;

	public static class SociallyInfo {
		public String id;
		public int type;
		public String user_id;
		public String user_name;
		public String avatar_url;
		public String image_url;
		public String item_id;
		public String item_detail;
		public String time;
		public int is_friend;
		public int is_fan;
		public List<Invitation.Diary> send_to;
	}
}
