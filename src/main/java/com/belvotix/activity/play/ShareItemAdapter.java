/*
 * Feeds the share grid from ShareDialog's parallel label and icon arrays. When the current user
 * owns the post, the last entry becomes a delete item.
 */
package com.belvotix.activity.play;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvotix.AppGlobals;
import com.belvotix.R;

class ShareItemAdapter extends BaseAdapter {
	final ShareDialog dialog;

	ShareItemAdapter(ShareDialog dialog) {
		this.dialog = dialog;
	}

	public int getCount() {
		// Returning 5 drops index 5, the report or delete item; any other mode shows all six.
		if (dialog.mode == 0) {
			return 5;
		} else {
			return dialog.shareItems.length;
		}

	}

	public Object getItem(int position) {
		return null;
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		ShareItemHolder holder = null;
		if (convertView == null) {
			holder = new ShareItemHolder(dialog);
			convertView = View.inflate(dialog.context,
					R.layout.gridview_shareitem, null);
			convertView.setTag(holder);
		} else {
			holder = (ShareItemHolder) convertView.getTag();
		}
		// Both views are looked up again on every call, even for a reused cell.
		holder.icon = (ImageView) convertView
				.findViewById(R.id.shareitem_icon);
		holder.label = (TextView) convertView
				.findViewById(R.id.shareitem_label);

		// As a side effect this branch sets dialog.reportLabel, which the confirmation message and
		// the result toast read later. In mode 0 position 5 is never drawn, so the label is not
		// set here.
		if (position == dialog.shareItems.length - 1) {
			if (AppGlobals.userId.equals(dialog.ownerId)) {
				holder.icon.setBackgroundResource(R.drawable.share_input_btn_delete_selector);
				holder.label.setText("删除");
				dialog.reportLabel = "删除";
			} else {
				holder.icon.setBackgroundResource(dialog.shareIcons[position]);
				holder.label.setText(dialog.shareItems[position]);
				dialog.reportLabel = "举报";
			}

		} else {
			holder.icon.setBackgroundResource(dialog.shareIcons[position]);
			holder.label.setText(dialog.shareItems[position]);
		}
		return convertView;
	}
	
}
