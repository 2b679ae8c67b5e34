/*
 * Binds the download screen's tag list to rows. Each row shows a name, a description, an icon and
 * an action button whose label and style follow the tag's downloadable state. Taps on the button
 * go to TagActionClickListener. A row whose button carries its own position as its tag shows a
 * progress ring instead of the button. Downloaded tags take their icon from the unpacked local
 * folder, and all others load it from the remote server through ImageLoader.
 */
package com.belvotix.activity.publish;

import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.belvotix.R;
import com.belvotix.ui.RoundProgressBar;

class DownloadTagAdapter extends BaseAdapter {

    final DownloadTagsActivity activity;

    DownloadTagAdapter(DownloadTagsActivity arg0) {
        this.activity = arg0;
    }

    @Override
    public int getCount() {
        // Reads the activity's tags list directly, so any change to that list must be followed by
        // a notify for the rows to match.
        return activity.tags.size();
    }

    @Override
    public Object getItem(int position) {
        return activity.tags.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift whenever the list order changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        DownloadTagViewHolder holder;
        // A row is inflated only when no recycled view is given; the holder kept in the view's tag
        // saves repeated findViewById lookups on later binds.
        if (convertView == null) {
            holder = new DownloadTagViewHolder();
            convertView = View.inflate(activity,
                    R.layout.layout_tag_download_item, null);
            holder.icon = (ImageView) convertView
                    .findViewById(R.id.download_tag_icon);
            holder.nameView = (TextView) convertView
                    .findViewById(R.id.download_tag_name);
            holder.newBadge = (ImageView) convertView
                    .findViewById(R.id.download_tag_new);
            holder.descView = (TextView) convertView
                    .findViewById(R.id.download_tag_desc);
            holder.progressLayout = (RelativeLayout) convertView
                    .findViewById(R.id.download_tag_progress);
            holder.actionButton = (TextView) convertView
                    .findViewById(R.id.download_tag_button);
            holder.progressBar = (RoundProgressBar) convertView
                    .findViewById(R.id.download_tag_progress_bar);
            convertView.setTag(holder);
        } else {
            holder = (DownloadTagViewHolder) convertView.getTag();
        }
        holder.nameView.setText(activity.tags.get(position).name);
        holder.descView.setText(activity.tags.get(position).description);
        // Only an is_new value of 1 shows the badge.
        if (activity.tags.get(position).is_new == 1) {
            holder.newBadge.setVisibility(View.VISIBLE);
        }
        // TagActionClickListener tags the button with its position when a download starts, and
        // TagDownloadCallback clears that tag, so a match means this row is still downloading.
        // Example: while row 3 downloads, its tag is the boxed Integer 3, and equals(3) selects
        // the progress branch.
        if (holder.actionButton.getTag() != null
                && holder.actionButton.getTag().equals(position)) {
            holder.actionButton.setVisibility(View.GONE);
            holder.progressLayout.setVisibility(View.VISIBLE);
        } else {
            holder.actionButton.setVisibility(View.VISIBLE);
            holder.progressLayout.setVisibility(View.GONE);
        }
        // State 0 shows a blue free button, 1 a green download button and 2 an outlined delete
        // button with blue text; any other value keeps whatever text and style the recycled row
        // had.
        switch (activity.tags.get(position).downloadable) {
        case 0:
            holder.actionButton.setText("免费");
            holder.actionButton
                    .setBackgroundResource(R.drawable.btn_blue_radius);
            holder.actionButton.setTextColor(Color.WHITE);
            break;
        case 1:
            holder.actionButton.setText("下载");
            holder.actionButton
                    .setBackgroundResource(R.drawable.btn_green_radius);
            holder.actionButton.setTextColor(Color.WHITE);
            break;
        case 2:
            holder.actionButton.setText("删除");
            holder.actionButton
                    .setBackgroundResource(R.drawable.btn_blue_stroke);
            holder.actionButton.setTextColor(activity.getResources().getColor(R.color.blue_text));
            break;
        default:
            break;
        }

        // State 2 means the package is already unpacked under the app's files directory, so its
        // icon.png is read locally rather than fetched.
        if (activity.tags.get(position).downloadable == 2) {
            holder.icon.setImageURI(Uri.parse("/data/data/com.belvotix/files/"
                    + activity.tags.get(position).name
                    + "/icon.png"));
        } else {
            ImageLoader.getInstance().displayImage(
                    "http://images.example/public/images/download/stickers/"
                            + activity.tags.get(position).name + "/icon.png",
                    holder.icon, activity.imageOptions);
        }
        // A new listener is made on every bind so that it captures this row's current position and
        // holder.
        holder.actionButton.setOnClickListener(new TagActionClickListener(this, position, holder));
        return convertView;
    }


}
