// Stands in for lightSky's InfiniteIndicator (InfiniteIndicatorLayout): an endless, auto-scrolling
// banner of slider views over a ViewPager, with a row of page dots.
package cn.light.sky.infiniteindicator;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.light.sky.infiniteindicator.slideview.BaseSliderView;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the sliders in a ViewPager whose adapter repeats them LOOPS times when there is more than
 * one, starting at middle() so both directions have room; the page number modulo the slider count
 * picks the slide and the lit dot. The scroller advances one page every INTERVAL ms, jumping back
 * to middle() without animation at the range's end. A touch pauses it while auto-scroll is on, and
 * detaching cancels it.
 */
public class InfiniteIndicatorLayout extends RelativeLayout {

	public enum IndicatorPosition {
		Right_Bottom
	}

	private static final long INTERVAL = 2500;
	// Pages of the endless range, per slider (page offsets in pixels must stay within an int).
	private static final int LOOPS = 1000;

	private final List<BaseSliderView> sliders = new ArrayList<BaseSliderView>();
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final ViewPager pager;
	private final LinearLayout indicator;
	private final int dotSize;
	private boolean autoScroll;

	private final Runnable scroller = new Runnable() {
		@Override
		public void run() {
			int next = pager.getCurrentItem() + 1;
			pager.setCurrentItem(next < adapter.getCount() ? next : middle(), next < adapter.getCount());
			handler.postDelayed(this, INTERVAL);
		}
	};

	private final PagerAdapter adapter = new PagerAdapter() {
		@Override
		public int getCount() {
			return sliders.size() > 1 ? sliders.size() * LOOPS : sliders.size();
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			View view = sliders.get(position % sliders.size()).getView();
			container.addView(view);
			return view;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View) object);
		}
	};

	public InfiniteIndicatorLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		dotSize = (int) (6 * context.getResources().getDisplayMetrics().density);
		pager = new ViewPager(context);
		pager.setAdapter(adapter);
		pager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				showDot(position % sliders.size());
			}
		});
		addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		indicator = new LinearLayout(context);
		LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		params.addRule(CENTER_HORIZONTAL);
		params.addRule(ALIGN_PARENT_BOTTOM);
		params.setMargins(dotSize, dotSize, dotSize, dotSize);
		addView(indicator, params);
	}

	public void addSlider(BaseSliderView slider) {
		sliders.add(slider);
		View dot = new View(getContext());
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dotSize, dotSize);
		params.setMargins(dotSize / 2, 0, dotSize / 2, 0);
		indicator.addView(dot, params);
		adapter.notifyDataSetChanged();
		pager.setCurrentItem(middle(), false);
		showDot(0);
	}

	/** The first slider in the middle of the endless range. */
	private int middle() {
		return sliders.size() > 1 ? sliders.size() * (LOOPS / 2) : 0;
	}

	private void showDot(int selected) {
		for (int i = 0; i < indicator.getChildCount(); i++) {
			GradientDrawable dot = new GradientDrawable();
			dot.setShape(GradientDrawable.OVAL);
			dot.setColor(i == selected ? 0xFFFFFFFF : 0x80FFFFFF);
			indicator.getChildAt(i).setBackgroundDrawable(dot);
		}
	}

	public void setIndicatorPosition(IndicatorPosition position) {
		LayoutParams params = (LayoutParams) indicator.getLayoutParams();
		if (position == IndicatorPosition.Right_Bottom) {
			params.addRule(CENTER_HORIZONTAL, 0);
			params.addRule(ALIGN_PARENT_RIGHT);
			params.addRule(ALIGN_PARENT_BOTTOM);
		}
		indicator.setLayoutParams(params);
	}

	public void startAutoScroll() {
		autoScroll = true;
		handler.removeCallbacks(scroller);
		if (sliders.size() > 1) {
			handler.postDelayed(scroller, INTERVAL);
		}
	}

	public void stopAutoScroll() {
		autoScroll = false;
		handler.removeCallbacks(scroller);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		// A finger on the banner holds the scrolling until it lifts.
		if (autoScroll) {
			if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
				handler.removeCallbacks(scroller);
			} else if (event.getActionMasked() == MotionEvent.ACTION_UP
					|| event.getActionMasked() == MotionEvent.ACTION_CANCEL) {
				startAutoScroll();
			}
		}
		return super.dispatchTouchEvent(event);
	}

	@Override
	protected void onDetachedFromWindow() {
		handler.removeCallbacks(scroller);
		super.onDetachedFromWindow();
	}
}
