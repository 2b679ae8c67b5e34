/*
 * Grid adapter for the store page's brand images, driven by StoreFragment.imageUrls. Each cell
 * loads its URL through the shared ImageLoader and opens SpeciesActivity for that position when
 * tapped.
 */
package com.belvotix.ui.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.belvotix.R;

// 初始化商店品牌分类列表
public class StoreGridAdapter extends BaseAdapter {
	
	final StoreFragment fragment;
	
	public StoreGridAdapter(StoreFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public int getCount() {
		return fragment.imageUrls.size();
	}

	@Override
	public Object getItem(int position) {
		return fragment.imageUrls.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		StoreGridItemHolder holder;
		// Holder pattern: the ImageView lookup runs once per inflated cell and is cached in the
		// tag, so recycled cells skip findViewById.
		if (convertView == null) {
			
			// 创建品牌首页单元视图
			convertView = View.inflate(fragment.getActivity(), R.layout.store_gridview_item, null);
			
			holder = new StoreGridItemHolder();
			
			// 商店首页品牌显示图片
			holder.image = (ImageView) convertView.findViewById(R.id.store_my_imageview);
			
			convertView.setTag(holder);
		} else {
			holder = (StoreGridItemHolder) convertView.getTag();
		}
		
		// 加载并显示品牌图片
		ImageLoader.getInstance().displayImage("http://image.safy.co/" + fragment.imageUrls.get(position).toString(), 
				holder.image, fragment.displayOptions);
		
		// 添加点击监听跳转至商店页面
		holder.image.setOnClickListener(new StoreItemClickListener(this, position));
		
		return convertView;
	}

}
