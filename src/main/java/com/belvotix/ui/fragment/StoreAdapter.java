/*
 * Three-row list adapter for the store home page. Row 0 is an auto-scrolling banner built from
 * StoreFragment.shoppingActivities, row 1 a supply-source entry that opens StoreSourceActivity,
 * and row 2 a grid of brand images fed by StoreGridAdapter. Every getView call inflates the row
 * anew, and the banner row also replaces the indicatorLayout field it shares with the fragment.
 */
package com.belvotix.ui.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import cn.light.sky.infiniteindicator.InfiniteIndicatorLayout;
import cn.light.sky.infiniteindicator.slideview.BaseSliderView;
import cn.light.sky.infiniteindicator.slideview.DefaultSliderView;

import com.belvotix.R;
import com.belvotix.ui.MyGridView;

// 初始化商店布局
public class StoreAdapter extends BaseAdapter {

	final StoreFragment fragment;
	
	// 布局类型总数为3
	private final int viewTypeCount;

	// 顶部轮播图
	private final int typeBanner;

	// 精选货源
	private final int typeEntry;

	// 精选品牌
	private final int typeGrid;
	
	public StoreAdapter(StoreFragment fragment) {
		this.fragment = fragment;		

		// The row types are fixed at 0, 1 and 2, matching the positions getItemViewType maps them
		// from, and viewTypeCount must cover all three.
		viewTypeCount = 3;
		typeBanner = 0;
		typeEntry = 1;
		typeGrid = 2;
	}

	@Override
	public int getCount() {
		// The row count is fixed at three; getItem returns null because rows are built from
		// fragment fields rather than from list items.
		return 3;
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	// 布局的类型总数为3
	@Override
	public int getViewTypeCount() {
		return viewTypeCount;
	}

	// 获得当前位置的布局类型
	@Override
	public int getItemViewType(int position) {
		// Any position above 1 maps to the grid type, while getCount keeps positions within 0 to
		// 2.
		if (position == 0) {
			return typeBanner;
		} else if (position == 1) {
			return typeEntry;
		} else {
			return typeGrid;
		}
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// convertView is never reused, so each call builds a new row; for the banner this also
		// rebuilds every slide.
		View view;
		
		int type = getItemViewType(position);
		if (type == typeBanner) {
			
			// 创建并初始化商店顶部无限循环滑动视图
			view = View.inflate(fragment.getActivity(), R.layout.store_banner, null);
			
			// The old indicator's auto-scroll is stopped before the field is overwritten, so the
			// replaced indicator does not keep scrolling once the field no longer points to it.
			if (fragment.indicatorLayout != null) {
				fragment.indicatorLayout.stopAutoScroll();
			}
			fragment.indicatorLayout = (InfiniteIndicatorLayout) view.findViewById(R.id.indicator_shop_layout);
			for (int i = 0; i < fragment.shoppingActivities.size(); i++) {
				DefaultSliderView sliderView = new DefaultSliderView(fragment.getActivity());
				// Each slide loads from the image host plus the activity's image_url, and its id
				// and its place in the list go into the slide bundle for the click handler.
				sliderView.image("http://image.safy.co/"+fragment.shoppingActivities.get(i).image_url).setScaleType(BaseSliderView.ScaleType.Fit).setOnSliderClickListener(fragment);
				sliderView.getBundle().putString("id", fragment.shoppingActivities.get(i).id);
				sliderView.getBundle().putInt("position", i);
				fragment.indicatorLayout.addSlider(sliderView);
			}
			
			fragment.indicatorLayout.setIndicatorPosition(InfiniteIndicatorLayout.IndicatorPosition.Right_Bottom);
			// Auto-scroll starts only after all slides are added; when shoppingActivities is
			// empty, the indicator is started with no slides.
			fragment.indicatorLayout.startAutoScroll();
			
		} else if (type == typeEntry) {
			
			// 创建精选货源
			view = View.inflate(fragment.getActivity(),
					R.layout.store_supply_source, null);
			
			view.setOnClickListener(new StoreSourceClickListener(this));
		} else {
			
			// 创建品牌分类列表
			view = View.inflate(fragment.getActivity(), R.layout.store_gridview, null);
			
			// 初始化品牌列表
			MyGridView gridView = (MyGridView) view.findViewById(R.id.store_my_gridview);
			gridView.setAdapter(new StoreGridAdapter(fragment));
		}
		
		return view;
	}
	
}
