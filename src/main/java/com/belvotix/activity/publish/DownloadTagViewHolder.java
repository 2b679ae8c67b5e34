/*
 * Caches one download row's child views, so DownloadTagAdapter looks them up once per inflated row
 * rather than on every bind.
 */
package com.belvotix.activity.publish;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvotix.ui.RoundProgressBar;

class DownloadTagViewHolder {
    TextView nameView;
    TextView descView;
    TextView actionButton;
    ImageView icon;
    ImageView newBadge;
    RelativeLayout progressLayout;
    RoundProgressBar progressBar;

}
