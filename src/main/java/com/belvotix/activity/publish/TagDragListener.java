/*
 * Reorders SortTagsActivity's tag list after a drag and drop: it reads the item at from, removes
 * it, then inserts it at to. Each adapter call notifies the list view.
 */
package com.belvotix.activity.publish;

import com.belvotix.bean.TagInfo;
import com.belvotix.ui.draglistview.DragDropListener;

class TagDragListener implements DragDropListener{

	final SortTagsActivity activity;

	TagDragListener(SortTagsActivity instance){
		activity = instance;
	}

	@Override
	public void onDrop(int from, int to) {
		TagInfo item = (TagInfo) activity.tagAdapter.getItem(from);
		activity.tagAdapter.notifyDataSetChanged();
		activity.tagAdapter.removeTag(item);
		activity.tagAdapter.insertTag(item, to);
	}
}
