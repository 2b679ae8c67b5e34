/*
 * Adapter for the recent-visitor strip on MySelfFragment that shows each viewer's avatar through
 * the fragment's image loader and avatarOptions.
 */
package com.belvotix.ui.fragment;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.belvotix.R;
import com.belvotix.bean.MyInfo.Viewer;
import com.belvotix.util.ImageUrl;

import java.util.List;

public class ViewerAdapter extends BaseAdapter {

	/**
	 * 上下文环境
	 */
	private Context context;
	
	/**
	 * 最近访问用户列表
	 */
	private List<Viewer> viewers;
	
	final MySelfFragment fragment;
	
	/**
	 * viewers is a raw List stored as given and read back as Viewer objects in getView.
	 */
	public ViewerAdapter(MySelfFragment fragment, Context context, List viewers) {
		this.fragment = fragment;
		this.context = context;
		this.viewers = viewers;
	}
	
	@Override
	public int getCount() {
		// Caps the strip at ten items: 4 viewers show 4, and 14 viewers show 10.
		return viewers.size() <= 10 ? viewers.size() : 10;
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// 创建访客单元视图
		View view = View.inflate(context, R.layout.viewer_item, null);
		
		ImageView imageView = (ImageView) view.findViewById(R.id.imgViewer);
		
		// 最近访问用户图片
		fragment.imageLoader.displayImage(ImageUrl.toImageUrl(viewers.get(position).image_url), imageView, fragment.avatarOptions);
		
		return view;
	}

}
