/*
 * Implements DragListener by snapshotting a visible ListView row into a Bitmap and showing it in
 * one reused ImageView with a solid background. onCreateDragView turns an adapter position into a
 * child index and returns null when that row is not on screen. onDestroyDragView clears the image
 * and recycles the bitmap, so it must follow a successful onCreateDragView for the same drag.
 * onDragViewMoved does nothing.
 */
package com.belvotix.ui.draglistview;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;

public class DragImageBuilder implements DragListener {

    /**
     * Opaque black in ARGB; applied on every onCreateDragView, so setBackgroundColor affects the
     * next drag view.
     */
    private int backgroundColor = 0xff000000;
    private ListView listView;
    private Bitmap dragBitmap;
    private ImageView dragImageView;

    public DragImageBuilder(ListView listView) {
        this.listView = listView;
    }

    @Override
    public void onDragViewMoved(View dragViewPosition, Point currentMovePosition, Point totalMove) {

    }

    @Override
    public View onCreateDragView(int position) {
        // Example: position 3 with one header and first visible position 2 maps to child index 2.
        final View item = listView.getChildAt(position + listView.getHeaderViewsCount()
                - listView.getFirstVisiblePosition());

        if (item == null) {
            return null;
        }

        // Cleared before capture so the snapshot shows the row in its unpressed state.
        item.setPressed(false);
        item.setDrawingCacheEnabled(true);
        // The bitmap is built while the drawing cache is still enabled; the next line turns
        // caching off again.
        dragBitmap = Bitmap.createBitmap(item.getDrawingCache());
        item.setDrawingCacheEnabled(false);
        // Created once and reused for every later drag.
        if (dragImageView == null) {
            dragImageView = new ImageView(listView.getContext());
        }
        dragImageView.setBackgroundColor(backgroundColor);
        dragImageView.setPadding(0, 0, 0, 0);
        dragImageView.setImageBitmap(dragBitmap);
        // The view is sized to the row it copies.
        dragImageView.setLayoutParams(new ViewGroup.LayoutParams(item.getWidth(), item.getHeight()));
        return dragImageView;
    }

    @Override
    public void onDestroyDragView(View dragView) {
        ((ImageView) dragView).setImageDrawable(null);
        // Requires an earlier onCreateDragView that returned a view; otherwise dragBitmap is null
        // here.
        dragBitmap.recycle();
        dragBitmap = null;
    }

    public void setBackgroundColor(int color) {
        this.backgroundColor = color;
    }
}
