package com.belvotix.activity.myinfo;

import android.widget.ImageView;

/**
 * Kept as a grid cell's tag so a recycled cell can reach its ImageView without findViewById.
 */
class ImageHolder
{
    ImageView image;
}
