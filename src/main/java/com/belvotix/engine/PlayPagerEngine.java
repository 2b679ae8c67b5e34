/*
 * Declares blocking calls around UGC posts: listing posts, likes and comments, commenting, rating,
 * reporting or deleting, and a time-difference query. The two getUgcComment overloads differ by
 * arity: four Strings post a comment, and two fetch one.
 */
package com.belvotix.engine;

import com.belvotix.bean.BeanPost;
import com.belvotix.bean.CommentBackInfo;
import com.belvotix.bean.FriendAndFans;
import com.belvotix.bean.Invitation;
import com.belvotix.bean.TimeDifferent;
import com.belvotix.bean.UgcComment;

public interface PlayPagerEngine {
	
	Invitation getInvitation(String userId, boolean isMine);
	
	FriendAndFans getlike(String user_id ,String enid);
	
	CommentBackInfo getUgcComment(String input_string,String ugc_id,String comment,String target_id);
	
	UgcComment getUgcComment(String com_id,String enid);
	
	BeanPost getUgcIsRated(String userId, int op);
	
	BeanPost getUgcReportOrDeleteStatues(String ugcId, String op);
	
	TimeDifferent getTimeTimeDifferent();

}
