/*
 * Lists topic and place entries, each with an icon chosen by its type. getView reuses the recycled
 * row when it gets one and looks up the text and icon views on every call. It then fills them from
 * the entry: type 0 shows the topic with removeHash applied and emoji parsed, and type 1 shows the
 * place.
 */
package com.belvotix.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.belvotix.R;
import com.belvotix.bean.TagAndGpsInfo;
import com.belvotix.ui.widget.EmojiTextView;
import com.belvotix.util.StringUtil;
import com.belvotix.util.StringUtils;

import java.util.List;

public class TagGpsAdapter extends BaseAdapter {
    private Context context;
    /**
     * Stores the caller's list reference; getCount and getView read it directly on every call.
     */
    private List<TagAndGpsInfo> tagItems;

    public TagGpsAdapter(Context context, List<TagAndGpsInfo> tagItems) {
        this.context = context;
        this.tagItems = tagItems;
    }

    @Override // android.widget.Adapter
    public int getCount() {
        return this.tagItems.size();
    }

    @Override // android.widget.Adapter
    public Object getItem(int position) {
        // Exposes no item and no stable id; rows are filled by reading tagItems by position.
        return null;
    }

    @Override // android.widget.Adapter
    public long getItemId(int position) {
        return 0;
    }

    @Override // android.widget.Adapter
    public View getView(int position, View view, ViewGroup parent) {
        View itemView;
        // There is no holder, so findViewById runs on every bind, even for a reused row.
        if (view == null) {
            itemView = View.inflate(this.context, R.layout.tag_and_gps_item, null);
        } else {
            itemView = view;
        }
        EmojiTextView text = (EmojiTextView) itemView.findViewById(R.id.meet_tag_gps);
        ImageView image = (ImageView) itemView.findViewById(R.id.meet_tag_gps_image);
        // Any type other than 0 or 1 leaves the text and icon untouched, so a recycled row keeps
        // the previous entry's content.
        switch (this.tagItems.get(position).type) {
            case 0:
                // A trailing space is appended before emoji parsing, so the parser sees the topic
                // text followed by a space.
                text.setText(StringUtil.parseEmoji(String.valueOf(StringUtils.removeHash(this.tagItems.get(position).topic)) + " "));
                // Sets the icon as the view's background and not as its image source.
                image.setBackgroundResource(R.drawable.topic);
                break;
            case 1:
                text.setText(this.tagItems.get(position).place);
                image.setBackgroundResource(R.drawable.publish_gps_no);
                break;
        }
        return itemView;
    }
}
