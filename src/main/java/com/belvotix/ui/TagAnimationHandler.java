/*
 * Plays a tag's icon animations for the codes AnimateTagTask posts: 0 pulses the first icon, 1 and
 * 2 blink the second and third.
 */
package com.belvotix.ui;

import android.os.Handler;
import android.os.Message;

class TagAnimationHandler extends Handler {
    final TagView tagView;
    
    TagAnimationHandler(TagView view)
    {
    	// The no-argument Handler binds to the looper of the thread that constructs the TagView.
    	super();
    	tagView=view;
    }

    public void handleMessage(Message msg)
    {
    	super.handleMessage(msg);
    	switch(msg.what)
    	{
    	case 0://脉冲
    		tagView.iconFirst.startAnimation(tagView.pulseAnimation);
    		break;
    	case 1://闪烁1
    		tagView.iconSecond.startAnimation(tagView.blinkAnimation1);
    		break;
    	case 2://闪烁2:
    		tagView.iconThird.startAnimation(tagView.blinkAnimation2);
    		break;
    	}
    }
}
