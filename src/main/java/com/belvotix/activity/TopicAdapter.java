/*
 * Grid adapter for MyTopicActivity.results, which it reads on every call instead of holding its
 * own copy. getView binds each MySelfTopic.Result to a fragment_my_topic_grid_item cell through
 * TopicViewHolder. It loads the image with thumbnailOptions and the two progress listeners, sets
 * the favorite icon and count, and attaches TopicFavoriteClickListener. That listener calls
 * toggleFavorite, which starts TopicFavoriteTask. lastRemovedPosition is a marker the listener
 * sets on unfavorite and the task clears once it removes the row.
 */
package com.belvotix.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvotix.R;
import com.belvotix.bean.MySelfTopic;
import com.belvotix.ui.widget.RateTextCircularProgressBar;

class TopicAdapter extends BaseAdapter {
	public String lastRemovedPosition;
	
	final MyTopicActivity activity;

	TopicAdapter(final MyTopicActivity activity) {
		this.activity = activity;
	} // TopicAdapter()

	/**
	 * Starts the request through executeIfOnline; the row and icon change only after
	 * TopicFavoriteTask gets a confirmed reply.
	 */
	protected void toggleFavorite(final boolean favorite, final int topicId, final ImageView icon, final TextView count, final int position) {
		new TopicFavoriteTask(this, activity, favorite, topicId, icon, position).executeIfOnline(new Void[0]);
	}

	@Override
	public int getCount() {
		return activity.results.size();
	} // getCount()

	@Override
	public Object getItem(final int position) {
		return null;
	} // getItem()

	@Override
	public long getItemId(final int position) {
		return 0;
	} // getItemId()

	@Override
	public View getView(final int position, View container, final ViewGroup arg2) {
		TopicViewHolder holder;
		
		if (container == null) {
			container = View.inflate(activity, R.layout.fragment_my_topic_grid_item, null);
			holder = new TopicViewHolder(this);
			holder.picture = (ImageView)container.findViewById(R.id.pic_view);
			holder.titleView = (TextView)container.findViewById(R.id.topic_name_view);
			holder.progressBar = (RateTextCircularProgressBar)container.findViewById(R.id.progressbar_loading);
			holder.actionLayout = (LinearLayout)container.findViewById(R.id.favorite_layout);
			holder.favoriteIcon = (ImageView)container.findViewById(R.id.favorite_icon);
			holder.favoriteCountView = (TextView)container.findViewById(R.id.favorite_view);
			
			container.setTag(holder);
		} else {
			holder = (TopicViewHolder)container.getTag();
		} // if...else
		
		// The bar runs from 0 to 100; TopicImageProgressListener scales byte counts into that
		// range.
		holder.progressBar.setMax(100);
		
		// The URL is the base address plus the row's image_url plus .jpg. Both listeners get this
		// holder so they update this cell's progress bar.
		activity.imageLoader.displayImage("http://api.photoshare.example/" + ((MySelfTopic.Result)activity.results.get(position)).image_url + ".jpg", holder.picture, 
				activity.thumbnailOptions, new TopicImageLoadListener(this, holder), new TopicImageProgressListener(this, holder));
		
		// is_favorite 0 shows xixi10; any other value shows xihuan10.
		if (((MySelfTopic.Result)activity.results.get(position)).is_favorite == 0) {
			holder.favoriteIcon.setBackgroundResource(R.drawable.xixi10);
		} else {
			holder.favoriteIcon.setBackgroundResource(R.drawable.xihuan10);
		}
		
		holder.titleView.setText("#" + ((MySelfTopic.Result)activity.results.get(position)).name);
		holder.favoriteCountView.setText(String.valueOf(((MySelfTopic.Result)activity.results.get(position)).favoritors));
		
		holder.actionLayout.setOnClickListener(new TopicFavoriteClickListener(this, position, holder));
		
		return container;
	} // getView()
}
