/*
 * Image-loading callbacks for one topic row. They show the row's progress ring when its image
 * starts loading and hide it again on completion or failure.
 */
package com.belvotix.ui.fragment;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

/**
 * 话题图片加载监听器
 */
class TopicImageLoadListener extends SimpleImageLoadingListener {

	final TopicAdapter adapter;
	
	private final TopicViewHolder holder;
	
	TopicImageLoadListener(TopicAdapter adapter, TopicViewHolder holder) {
		this.adapter = adapter;
		this.holder = holder;
	}

	@Override
	public void onLoadingStarted(String imageUri, View view) {
		// 设置圆环加载布局为可视并立即将进度值重置为0
		holder.progressBar.setProgress(0);
		holder.progressBar.setVisibility(View.VISIBLE);
	}
	
	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		// 设置圆环加载布局为隐藏
		holder.progressBar.setVisibility(View.GONE);
	}
	
	@Override
	public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
		// 设置圆环加载布局为隐藏
		holder.progressBar.setVisibility(View.GONE);
	}
}
