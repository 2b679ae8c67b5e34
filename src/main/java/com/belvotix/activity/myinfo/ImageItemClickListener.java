/*
 * Handles a tap on a category icon. It reloads the icon into the cell and converts the drawable
 * into a bitmap stored on the activity. It then calls submit, copies the bitmap to
 * AppGlobals.thumbnailBitmap and closes the activity.
 */
package com.belvotix.activity.myinfo;

import android.os.Bundle;
import android.view.View;

import com.belvotix.AppGlobals;
import com.belvotix.CategoryConstants;
import com.belvotix.util.BitmapUtil;

class ImageItemClickListener implements View.OnClickListener
{
    final ImageGridAdapter adapter;
    private final int position;
    private final ImageHolder holder;

    ImageItemClickListener(ImageGridAdapter adapter, int position, ImageHolder holder)
    {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick(View v)
    {
        adapter.activity.imageLoader.displayImage("drawable://"
                + CategoryConstants.categoryIconIds[position], holder.image, adapter.activity.imageOptions);
        Bundle bundle = new Bundle();
        bundle.putString("count", "123456");
        // The bitmap is assigned before submit() so that anything reading activity.bitmap during
        // submit gets the tapped icon.
        adapter.activity.bitmap = BitmapUtil.drawableToBitmap(adapter.activity.getResources()
                .getDrawable(CategoryConstants.categoryIconIds[position]));
        adapter.activity.submit();
        // The thumbnail global keeps the picked picture.
        AppGlobals.thumbnailBitmap = adapter.activity.bitmap;
        // finish is called only after the global has been written.
        adapter.activity.finish();
    }
}
