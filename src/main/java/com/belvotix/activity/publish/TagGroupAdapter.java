/*
 * Builds ChooseTagActivity's list of tag groups. Each row shows a group name and a grid of that
 * group's thumbnails from a new TagThumbAdapter, plus a click listener bound to the row's index.
 */
package com.belvotix.activity.publish;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvotix.R;
import com.belvotix.util.AppUtils;

class TagGroupAdapter extends BaseAdapter {

    final ChooseTagActivity activity;

    TagGroupAdapter(ChooseTagActivity arg0) {
        this.activity = arg0;
    }

    @Override
    public int getCount() {
        return activity.tagFiles.size();
    }

    @Override
    public Object getItem(int position) {
        // No item objects or stable ids are exposed; rows are built from tagFiles by position.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        // A new row is inflated each call, so every bind makes a new grid adapter and lists the
        // thumb folder again.
        convertView = View.inflate(activity, R.layout.layout_tag_group, null);
        GridView gridView = (GridView) convertView.findViewById(R.id.tag_grid);
        TextView tagName = (TextView) convertView
                .findViewById(R.id.choose_tag_file_name);

        // Only the last row's grid gets a 40dp bottom margin, converted to pixels by
        // AppUtils.dpToPx, leaving space at the end of the list.
        if (position == activity.tagFiles.size() - 1) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(0, 0, 0, AppUtils.dpToPx(activity, 40.0F));
            gridView.setLayoutParams(params);
        }

        tagName.setText(activity.tagFiles.get(position));
        gridView.setAdapter(new TagThumbAdapter(activity,
                activity.tagFiles.get(position)));
        gridView.setOnItemClickListener(new TagImageClickListener(this, position));
        return convertView;
    }

}
