/*
 * Click handler for one category cell that opens CategoryBrandActivity with that category's catIds
 * and name as extras. Both values are read from BigFragment.categories at click time, not when the
 * listener is built.
 */
package com.belvotix.ui.fragment;

import android.content.Intent;
import android.view.View;

import com.belvotix.activity.big.CategoryBrandActivity;

/**
 * 板块单元点击事件监听器
 */
class CategoryClickListener implements View.OnClickListener {
	
	final CategoryAdapter adapter;
	
	private final int position;
	
	/**
	 * 构造函数
	 * @param position 板块位置
	 */
	CategoryClickListener(CategoryAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View arg0) {
		// 跳转至对应的品类品牌界面
		Intent intent = new Intent(adapter.fragment.context, CategoryBrandActivity.class);
		intent.putExtra("catIds", adapter.fragment.categories.get(position).catIds);
		intent.putExtra("name", adapter.fragment.categories.get(position).name);
		adapter.fragment.startActivity(intent);
	}

}
