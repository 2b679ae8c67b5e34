/*
 * Grid adapter over BigFragment.categories. Each cell shows the category's des text and, once
 * pager info has been attached, its topic image; a tap opens that category's brands through
 * CategoryClickListener.
 */
package com.belvotix.ui.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvotix.R;

/**
 * 下方板块图标适配器
 */
class CategoryAdapter extends BaseAdapter {

	final BigFragment fragment;
	
	/**
	 * 构造函数
	 * @param fragment 大牌界面
	 */
	CategoryAdapter(BigFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public int getCount() {
		return fragment.categories.size();
	}

	@Override
	public Object getItem(int position) {
		return fragment.categories.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		// A recycled cell is reused when offered, so every field shown in the cell has to be set
		// again below.
		if (convertView == null) {
			// 创建板块单元视图
			convertView = View.inflate(fragment.context, R.layout.big_category_item, null);
		}
		
		// 板块图片
		ImageView icon = (ImageView) convertView.findViewById(R.id.icon);

		// 板块图片标题
		TextView des = (TextView) convertView.findViewById(R.id.des);
		des.setText(fragment.categories.get(position).des);
		
		// 设置图片
		if (fragment.categories.get(position).bigInfo != null) {
			fragment.imageLoader.displayImage("http://image.safy.co/" + fragment.categories.get(position).bigInfo.topic_image_url + ".png", icon, fragment.displayOptions);
		}
		
		//设置单击监听器
		convertView.setOnClickListener(new CategoryClickListener(this, position));
		
		return convertView;
	}

}
