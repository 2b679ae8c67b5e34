/*
 * Holds the title, subtitle, two icons, rounded image and container views of one InviteListAdapter
 * row, plus the adapter that created it.
 */
package com.belvotix.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvotix.ui.rounded.RoundedImageView;

public class UgcViewHolder {
    
    final InviteListAdapter host;
    TextView title;
    TextView subtitle;
    ImageView icon1;
    ImageView icon2;
    RoundedImageView image;
    LinearLayout container;
    
    public UgcViewHolder(InviteListAdapter adapter) {
        this.host = adapter;
    }
    
}
