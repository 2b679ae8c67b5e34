/*
 * Outer list adapter with a single row that inflates fragment_my_topic_grid and holds the whole
 * topic grid. Every getView binds a new TopicAdapter to the MyGridView, along with a
 * TopicItemClickListener for taps. Redrawing this row therefore rebuilds the grid from
 * MyTopicActivity.results.
 */
package com.belvotix.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.belvotix.R;
import com.belvotix.ui.MyGridView;

public class TopicGridAdapter extends BaseAdapter {
	final MyTopicActivity activity;
	
	public TopicGridAdapter(final MyTopicActivity activity) {
		this.activity = activity;
	} // TopicGridAdapter()

	@Override
	public int getCount() {
		return 1;
	} // getCount()

	@Override
	public Object getItem(final int position) {
		return activity.results.get(position);
	} // getItem()

	@Override
	public long getItemId(final int position) {
		return position;
	} // getItemId()

	@Override
	public View getView(final int position, View container, final ViewGroup viewGroup) {
		if (container == null) {
			container = View.inflate(activity, R.layout.fragment_my_topic_grid, null);
		}
		
		final MyGridView gridView = (MyGridView)container.findViewById(R.id.topic_grid_view);
		gridView.setAdapter(new TopicAdapter(activity));
		gridView.setOnItemClickListener(new TopicItemClickListener(this));
		
		return container;
	} // getView()
}
