/*
 * A tag label built from layout_tag: three animated icons, text, a border and a close button. The
 * type given at construction sets the icons and what a click opens: types 0 and 1 open the brand
 * screen, type 2 the topic screen. Construction starts an AnimateTagTask thread that keeps posting
 * to animationHandler, which plays pulseAnimation and the two blink animations on the icons. The
 * close button reports to the TagDeleteCallback set through setOnDeleteLisner, and scheduleHide
 * hides the tag after five seconds.
 */
package com.belvotix.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.CycleInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.belvotix.R;
import com.belvotix.ui.widget.EmojiTextView;

public class TagView extends LinearLayout {

	ImageView iconFirst;
	ImageView iconSecond;
	ImageView iconThird;
	private EmojiTextView tagText;
	private ImageView closeButton;

	private ImageView borderView;
	private LinearLayout tagLayout;
	/**
	 * Styling and click actions exist only for 0, 1 and 2; other values get neither.
	 */
	public int type;
	public int itemIndex;
	public int itemPosition;
	public int itemCount;
	/**
	 * Tracks whether the close button is shown; setFlag changes it without touching the button.
	 */
	private boolean visible = false;
	Animation hideAnimation;

	public String label;
	/**
	 * Sent to the brand screen after parsing as an int.
	 */
	String id;


	TagDeleteCallback onClickListener;


	ScaleAnimation pulseAnimation;
	Animation blinkAnimation1;
	Animation blinkAnimation2;
	/**
	 * With this constructor type stays 0, so the tag gets the brand click action but no styling or
	 * text from updateStyle.
	 */
	public TagView(Context context) {
		super(context);
		this.initViews();
	}

	public TagView(Context context, int type, String label, String id) {
		super(context);
		this.type = type;
		this.label = label;
		// type must be set before initViews, which picks the click listener from it.
		this.id = id;
		initViews();
		this.updateStyle();
	}

	private void initViews() {
		hideAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.label_hide);

		View view = View.inflate(this.getContext(), R.layout.layout_tag, this);
		iconFirst = (ImageView) view.findViewById(R.id.icon_first);
		iconSecond = (ImageView) view.findViewById(R.id.icon_second);
		iconThird = (ImageView) view.findViewById(R.id.icon_third);
		borderView = (ImageView) view.findViewById(R.id.background);
		closeButton = (ImageView) view.findViewById(R.id.close);
		tagText = (EmojiTextView) view.findViewById(R.id.text);
		tagLayout=(LinearLayout) view.findViewById(R.id.tag_layout);
		// Shrinks the icon to 80% about its center and back within 600 ms; CycleInterpolator(1)
		// makes one out-and-back cycle.
		pulseAnimation= new ScaleAnimation(1.0f, 0.8f, 1.0f, 0.8f, Animation.RELATIVE_TO_SELF, .5f, Animation.RELATIVE_TO_SELF, .5f);
		pulseAnimation.setDuration(600);
		pulseAnimation.setInterpolator(new CycleInterpolator(1));
		
		// Two separate instances, so the second and third icons each play their own Animation.
		blinkAnimation1= AnimationUtils.loadAnimation(getContext(), R.anim.alpha);
		blinkAnimation2=AnimationUtils.loadAnimation(getContext(), R.anim.alpha);
		
		// animationHandler is a field initializer, so it exists before any constructor body runs
		// and this thread can post to it at once.
		new Thread(new AnimateTagTask(this)).start();

		closeButton.setOnClickListener(new TagClickListener(this));
		
		switch(type){
		case 0:
		case 1:{
			view.setOnClickListener(new BrandClickListener(this));
			break;
		}
		case 2:{
			view.setOnClickListener(new TopicClickListener(this));
			break;
		}
		}
	}

	private void updateStyle() {
		switch (type) {
		case 0:
			iconFirst.setBackgroundResource(R.drawable.need_name_icon);
			borderView.setBackgroundResource(R.drawable.need_name_border);
			tagLayout.setBackgroundResource(R.drawable.label_background);
			tagText.setTextColor(Color.WHITE);
			break;

		case 1:
			iconFirst.setBackgroundResource(R.drawable.check_name_icon);
			borderView.setBackgroundResource(R.drawable.need_name_border);
			tagLayout.setBackgroundResource(R.drawable.label_background);
			tagText.setTextColor(Color.WHITE);
			break;

		case 2:
			iconFirst.setBackgroundResource(R.drawable.topic_icon);
			borderView.setBackgroundResource(R.drawable.need_name_border);
			tagLayout.setBackgroundResource(R.drawable.label_background);
			tagText.setTextColor(Color.WHITE);
			break;
		}
		tagText.setText(label);
		invalidate();
	}

	
	/**
	 * The new Handler uses the calling thread's looper; HideTagTask runs there 5000 ms later.
	 */
	public void scheduleHide(){
		Handler handler = new Handler();
		handler.postDelayed(new HideTagTask(this), 5000);
	}
	
	/**
	 * Restyles only for types 0 and 2; other types change just the text. The type field and the
	 * click listener chosen at construction stay as they were.
	 */
	public void updateTag(String label, int type) {
		this.tagText.setText(label);
		switch (type) {
		case 0:
			tagLayout.setBackgroundResource(R.drawable.label_background);
			this.iconFirst.setBackgroundResource(R.drawable.need_name_icon);
			this.borderView.setBackgroundResource(R.drawable.need_name_border);

			this.closeButton.setImageResource(R.drawable.put_text_enter);
			tagText.setTextColor(Color.WHITE);
			break;

		case 2:
			tagLayout.setBackgroundResource(R.drawable.label_background);
			this.iconFirst.setBackgroundResource(R.drawable.tag_des);
			this.borderView.setBackgroundResource(R.drawable.need_name_border);
			
			this.closeButton.setImageResource(R.drawable.put_text_enter);
			tagText.setTextColor(Color.WHITE);
			break;
		}
		invalidate();
	}

	public boolean isVisible() {
		return visible;
	}

	public void showClose() {
		this.closeButton.setVisibility(View.VISIBLE);
		visible = true;
	}

	public void hideClose() {
		this.closeButton.setVisibility(View.GONE);
		visible = false;
	}

	/**
	 * Measures the tag content with unconstrained specs, giving its natural width whatever the
	 * current layout.
	 */
	public int getTagWidth() {
		int widthSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
		int heightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
		tagLayout.measure(widthSpec, heightSpec);
		return tagLayout.getMeasuredWidth();
	}

	@SuppressLint("HandlerLeak")
	Handler animationHandler=new TagAnimationHandler(this);
	public void setFlag(boolean visible){
		this.visible=visible;
	}

	public void setOnDeleteLisner(TagDeleteCallback listner){
		this.onClickListener=listner;
	}
}
