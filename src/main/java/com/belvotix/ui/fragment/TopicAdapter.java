/*
 * List adapter for BigFragment.topicInfos. Each row shows a topic image with a circular
 * load-progress ring, a hash-prefixed name, and a favourite icon and count. A tap on the favourite
 * area goes through TopicFavoriteClickListener to toggleFavorite, which runs a FavoriteTask. The
 * image load and progress listeners share the row's TopicViewHolder, so they update that row's
 * ring.
 */
package com.belvotix.ui.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvotix.R;
import com.belvotix.ui.widget.RateTextCircularProgressBar;

/**
 * 话题列表适配器
 */
class TopicAdapter extends BaseAdapter {
	
	final BigFragment fragment;
	
	TopicAdapter(BigFragment fragment) {
		this.fragment = fragment;
	}
	
	protected void toggleFavorite(boolean isFavorite, int topicId, ImageView favoriteIcon, TextView favoriteCount, int position) {
		// The task receives the row's icon view and position so it can update that row once the
		// request finishes.
		new FavoriteTask(this, fragment, isFavorite, topicId, favoriteIcon, position).executeTask(new Void[0]);
	}
	
	@Override
	public int getCount() {
		return fragment.topicInfos.size();
	}

	@Override
	public Object getItem(int position) {
		// getItem and getItemId return placeholders; rows read topicInfos by position directly.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		TopicViewHolder holder;
		// A new row inflates cycle_theme and caches its six views in a TopicViewHolder tag. A
		// recycled row reuses that holder, so every field is bound again below.
		if (convertView == null) {
			// 创建话题单元视图
			convertView = View.inflate(fragment.context, R.layout.cycle_theme, null);
			holder = new TopicViewHolder(this);
			
			// 话题图片
			holder.image = (ImageView) convertView.findViewById(R.id.ppyy);

			// 话题标题
			holder.title = (TextView) convertView.findViewById(R.id.item_ne);
			
			// 加载圆环进度条
			holder.progressBar = (RateTextCircularProgressBar) convertView.findViewById(R.id.progress);
			
			// 关注布局		
			holder.favoriteLayout = (LinearLayout) convertView.findViewById(R.id.collection_alleyway);
			
			// 关注按钮
			holder.favoriteIcon = (ImageView) convertView.findViewById(R.id.collection);
			
			// 关注数额
			holder.favoriteCount = (TextView) convertView.findViewById(R.id.item_fuc);
			
			convertView.setTag(holder);
		} else {
			holder = (TopicViewHolder) convertView.getTag();
		}
		
		// A maximum of 100 matches TopicImageProgressListener, which reports progress as a
		// percentage.
		holder.progressBar.setMax(100);
		
		//加载话题图片		
		fragment.imageLoader.displayImage(
				"http://api.safy.co/" + fragment.topicInfos.get(position).image_url + ".jpg",
				holder.image, 
				fragment.displayOptions,
				new TopicImageLoadListener(this, holder),
				new TopicImageProgressListener(this, holder));
		
		// 设置关注按钮图片
		if (fragment.topicInfos.get(position).is_favorite == 0) {
			holder.favoriteIcon.setBackgroundResource(R.drawable.collection);
			
		} else {
			holder.favoriteIcon.setBackgroundResource(R.drawable.purplecollection);
		}	
		
		// 话题标题
		holder.title.setText("#"+fragment.topicInfos.get(position).name);
		
		// 关注数额
		holder.favoriteCount.setText(""+fragment.topicInfos.get(position).favoritors);
		
		// 关注布局点击事件监听器
		holder.favoriteLayout.setOnClickListener(new TopicFavoriteClickListener(this, position, holder));
		
		return convertView;
	}
}
