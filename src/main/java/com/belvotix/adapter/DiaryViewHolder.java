/*
 * Holds the image view of one DiaryGridAdapter cell, stored in the cell's tag for reuse.
 */
package com.belvotix.adapter;

import android.widget.ImageView;

public class DiaryViewHolder {
    
    final DiaryGridAdapter adapter;
    
    public DiaryViewHolder(DiaryGridAdapter adapter) {
        this.adapter = adapter;
    }
    
    public ImageView image;
    
}
