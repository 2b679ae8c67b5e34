/*
 * Supplies one tag group's thumbnails to a grid. The constructor lists the group's thumb folder
 * once, skipping .DS_Store entries. Each row then loads its image from that folder and labels it
 * with the file name.
 */
package com.belvotix.activity.publish;

import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvotix.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

class TagThumbAdapter extends BaseAdapter {

    /**
     * Names the group folder inside the chosen tag, not the chosen tag itself.
     */
    private String tagName;
    final ChooseTagActivity activity;
    /** This group's thumbnails. */
    final List<String> selectedTags = new ArrayList<String>();

    public TagThumbAdapter(ChooseTagActivity arg0, String tagName) {
        super();
        this.activity = arg0;
        this.tagName = tagName;
        // File.list returns null when the folder is missing or not a directory, and the loop then
        // throws a NullPointerException, so the folder must exist.
        File thumbFile = new File("/data/data/com.belvotix/files/"
                + activity.chooseTag + "/" + tagName + "/thumb");
        for (String temp : thumbFile.list()) {
            // Only names ending in .DS_Store are skipped; every other entry is treated as an
            // image.
            if (!temp.endsWith(".DS_Store")) {
                selectedTags.add(temp);
            }
        }

    }

    @Override
    public int getCount() {
        return selectedTags.size();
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
        convertView = View.inflate(activity, R.layout.layout_tag_thumb, null);
        ImageView thumbImage = (ImageView) convertView
                .findViewById(R.id.tag_thumb);
        TextView thumbName = (TextView) convertView
                .findViewById(R.id.tag_thumb_name);
        thumbImage.setImageURI(Uri.parse("/data/data/com.belvotix/files/"
                + activity.chooseTag + "/" + tagName + "/thumb/"
                + selectedTags.get(position)));
        // split takes a regex, so its dot matches any character; cat.png gives cat.
        thumbName.setText(selectedTags.get(position).split(".png")[0]);
        return convertView;
    }

}
