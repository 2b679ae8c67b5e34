/*
 * Shows SortTagsActivity's tags list, which it reads and edits directly without a copy. removeTag
 * and insertTag change that list and notify the view, and TagDragListener uses them to move a tag.
 * Each row shows the tag name and an icon loaded from icon.png in a folder named after the tag
 * under the app's files directory.
 */
package com.belvotix.activity.publish;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvotix.R;
import com.belvotix.bean.TagInfo;

class TagListAdapter extends BaseAdapter{

	final SortTagsActivity activity;

	TagListAdapter(SortTagsActivity instance){
		activity = instance;
	}

	public void removeTag(TagInfo tag) {
		activity.tags.remove(tag);
		notifyDataSetChanged();
	}

	public void insertTag(TagInfo tag, int pos) {
		activity.tags.add(pos, tag);
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return activity.tags.size();
	}

	@Override
	public Object getItem(int position) {
		return activity.tags.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A new row is inflated on every call and convertView is not reused.
		View view = View.inflate(activity, R.layout.tag_sort_list_item, null);
		TextView tag = (TextView)view.findViewById(R.id.publish_sort_tags_list_item_tag_name);
		ImageView brand_img = (ImageView)view.findViewById(R.id.tag_list_item_moses_bg);
		tag.setText(activity.tags.get(position).name);
		// createFromPath returns null when the file cannot be decoded, and
		// setBackgroundDrawable(null) leaves the image with no background.
		brand_img.setBackgroundDrawable(BitmapDrawable.createFromPath("/data/data/com.belvotix/files/"+activity.tags.get(position).name+"/icon.png"));
		return view;
	}

}
