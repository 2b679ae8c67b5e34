/*
 * Shows one of three gesture panels, picked by the integer "mark" extra of the launching intent,
 * and lets the user drag it within the screen. onCreate sets the matching layout and initViews
 * wires that panel's view, text and button. It also starts a slide-up entry animation on the
 * panel. While dragging, onTouch moves the view by each event's delta and clamps it to the screen.
 * On release it puts the view back at its touch-down bounds and animates it there over 500 ms. A
 * button click may write a preference, stores a result intent and asks for the exit animation.
 */
package com.belvotix.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.TextView;

import com.belvotix.R;

public class HuDongHuaActivity extends Activity implements View.OnClickListener,
		View.OnTouchListener {
	private View panelOneView;
	private View panelTwoView;
	private View panelThreeView;
	private Button panelOneButton;
	private Button panelTwoButton;
	private Button panelThreeButton;
	/**
	 * Set in initViews: the full display width, and the display height less 50 pixels. These are
	 * the right and bottom limits for dragging.
	 */
	private int screenHeight;
	private int screenWidth;
	/**
	 * Copied from the "mark" extra. 1 and 2 pick the first two panels, and any other value,
	 * including 0, picks the third. onCreate, initViews and playExitAnimation all branch on it the
	 * same way.
	 */
	int panelMode;
	TextView panelOneText, panelTwoText, panelThreeText;
	private Animation exitAnimation;
	Intent resultIntent;
	boolean animateOnExit = false;
	/**
	 * Raw screen coordinates of the previous touch event. Each ACTION_MOVE resets them, so every
	 * offset is the delta since the last event, not since touch-down.
	 */
	int downX, downY;
	/**
	 * The dragged view's bounds at ACTION_DOWN, which ACTION_UP restores.
	 */
	int origLeft, origRight, origTop, origBottom;

	/**
	 * Must run after setContentView, because only the chosen layout holds these ids, and
	 * findViewById returns null for ids that are not in it. Each branch starts the same slide-up
	 * animation, each with its own listener.
	 */
	private void initViews() {
		DisplayMetrics dm = getResources().getDisplayMetrics();
		screenWidth = dm.widthPixels;
		screenHeight = dm.heightPixels - 50;
		if (panelMode == 1) {
			panelOneText = (TextView) findViewById(R.id.texthudong1id);
			panelOneView = findViewById(R.id.manualview1);
			panelOneView.setOnTouchListener(this);
			Animation slideUp = AnimationUtils.loadAnimation(this,
					R.anim.slide_up_in);
			slideUp.setAnimationListener(new HuDongHuaShowAnimListener(this));
			panelOneView.startAnimation(slideUp);
			panelOneButton = (Button) findViewById(R.id.manualbutton1id);
			panelOneButton.setOnClickListener(this);
		} else if (panelMode == 2) {
			panelTwoText = (TextView) findViewById(R.id.texthudong2id);
			panelTwoView = findViewById(R.id.manualview2);
			panelTwoView.setOnTouchListener(this);
			
			Animation slideUp = AnimationUtils.loadAnimation(this,
					R.anim.slide_up_in);
			slideUp.setAnimationListener(new HuDongHuaSecondAnimListener(this));
			panelTwoView.startAnimation(slideUp);
			panelTwoButton = (Button) findViewById(R.id.manualbutton2id);
			panelTwoButton.setOnClickListener(this);
		} else {
			panelThreeText = (TextView) findViewById(R.id.texthudong3id);
			panelThreeView = findViewById(R.id.manualview3);
			panelThreeView.setOnTouchListener(this);
			Animation slideUp = AnimationUtils.loadAnimation(this,
					R.anim.slide_up_in);
			slideUp.setAnimationListener(new HuDongHuaThirdAnimListener(this));
			panelThreeView.startAnimation(slideUp);
			panelThreeButton = (Button) findViewById(R.id.manualbutton3id);
			panelThreeButton.setOnClickListener(this);
		}
	}

	/**
	 * Runs only when animateOnExit is true and no exit animation exists yet. Once one has been
	 * created, later clicks do nothing.
	 */
	private void playExitAnimation() {
		if (animateOnExit && exitAnimation == null) {
			exitAnimation = AnimationUtils
					.loadAnimation(this, R.anim.slide_up_out);
			exitAnimation
					.setAnimationListener(new HuDongHuaExitAnimListener(this));
			if (panelMode == 1) {
				panelOneView.startAnimation(exitAnimation);
			} else if (panelMode == 2) {
				panelTwoView.startAnimation(exitAnimation);
			} else {
				panelThreeView.startAnimation(exitAnimation);
			}
		}
	}

	/**
	 * Keeps the soft keyboard hidden whenever this window has focus.
	 */
	public void adjustSoftInput() {
		getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
	}

	@Override
	public void onClick(View v) {
		// Buttons 1 and 2 first write a marker string into their own private preference file, and
		// button 3 writes none. commit() writes synchronously before the exit animation is
		// requested. All three store a result intent with "isData" set to false.
		switch (v.getId()) {
		case R.id.manualbutton1id:
			SharedPreferences pres = getSharedPreferences("safytype",
					Activity.MODE_PRIVATE);
			SharedPreferences.Editor et = pres.edit();
			et.putString("type", "1");
			et.commit();
			this.resultIntent = new Intent();
			this.resultIntent.putExtra("isData", false);
			playExitAnimation();
			break;
		case R.id.manualbutton2id:

			SharedPreferences pres2 = getSharedPreferences("safytag",
					Activity.MODE_PRIVATE);
			SharedPreferences.Editor et2 = pres2.edit();
			et2.putString("tag", "2");
			et2.commit();
			this.resultIntent = new Intent();
			this.resultIntent.putExtra("isData", false);
			playExitAnimation();
			break;
		case R.id.manualbutton3id:
			this.resultIntent = new Intent();
			this.resultIntent.putExtra("isData", false);
			playExitAnimation();

			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Bundle.getInt returns 0 when "mark" is absent, which picks the third layout.
		panelMode = getIntent().getExtras().getInt("mark");

		if (panelMode == 1) {
			setContentView(R.layout.gesture_panel_one);
		} else if (panelMode == 2) {
			setContentView(R.layout.gesture_panel_two);
		} else {
			setContentView(R.layout.gesture_panel_three);
		}

		// Must follow setContentView, since initViews looks up views in the layout just set.
		initViews();

		adjustSoftInput();

	}

	/*
	 * 控制手势面板悬浮
	 */
	// 实现监听方法
	@Override
	public boolean onTouch(View v, MotionEvent event) {

		TranslateAnimation animation = null;
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			downX = (int) event.getRawX();
			downY = (int) event.getRawY();

			// 获取左、上、右、下点坐标值
			origLeft = v.getLeft();
			origTop = v.getTop();
			origRight = v.getRight();
			origBottom = v.getBottom();

			break;
		case MotionEvent.ACTION_MOVE:
			// 获取当前点的坐标
			int moveX = (int) event.getRawX();
			int moveY = (int) event.getRawY();

			// Example: the previous event was at x 400 and this one is at x 430, so offsetX is 30
			// and the view shifts 30 pixels right.
			int offsetX = moveX - downX;
			int offsetY = moveY - downY;

			int left = v.getLeft() + offsetX;
			int top = v.getTop() + offsetY;
			int right = v.getRight() + offsetX;
			int bottom = v.getBottom() + offsetY;

			// Clamp so the view stays on screen while keeping its size. Example: left 10, width
			// 100 and offsetX -30 give left -20, which becomes left 0 and right 100. The bottom
			// limit is screenHeight, not the full display height.
			if (left < 0) {
				left = 0;
				right = left + v.getWidth();
			}

			if (right > screenWidth) {
				right = screenWidth;
				left = right - v.getWidth();
			}

			if (top < 0) {
				top = 0;
				bottom = top + v.getHeight();
			}

			if (bottom > screenHeight) {
				bottom = screenHeight;
				top = bottom - v.getHeight();
			}

			v.layout(left, top, right, bottom);
			// Store this event as the base for the next delta.
			downX = (int) event.getRawX();
			downY = (int) event.getRawY();

			break;
		case MotionEvent.ACTION_UP:

			// The three branches test an upward drag of more than 50 pixels, a downward drag, and
			// anything else. Each one restores the touch-down bounds and animates back to them.
			if ((v.getTop() - origTop) > 0) {
				// fromYDelta is releasedTop minus the restored top, so the view first appears
				// where it was let go and then slides to offset 0. Example: released top 300 and
				// original top 200 give 100, a 100-pixel slide up.
				int releasedTop = v.getTop();
				// 反弹
				v.layout(origLeft, origTop, origRight, origBottom);
				// 动画效果， 从top开始移动
				animation = new TranslateAnimation(0, 0, releasedTop - v.getTop(), 0F);
				animation.setDuration(500);
				v.startAnimation(animation);

			} else if (v.getTop() - origTop < -50) {
				int releasedTop = v.getTop();
				// 反弹
				v.layout(origLeft, origTop, origRight, origBottom);
				// 动画效果， 从top开始移动
				animation = new TranslateAnimation(0, 0, releasedTop - v.getTop(), 0F);
				animation.setDuration(500);
				v.startAnimation(animation);

			} else {
				int releasedTop = v.getTop();
				// 反弹
				v.layout(origLeft, origTop, origRight, origBottom);
				// 动画效果， 从top开始移动
				animation = new TranslateAnimation(0, 0, releasedTop - v.getTop(), 0F);
				animation.setDuration(500);
				v.startAnimation(animation);
			}

			break;
		}

		// Returning true for every event keeps this view getting the MOVE and UP events of the
		// gesture.
		return true;
	}
}
