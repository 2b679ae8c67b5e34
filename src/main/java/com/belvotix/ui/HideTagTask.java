/*
 * Posted by TagView.scheduleHide; when run, plays the tag's hide animation and makes the tag
 * invisible.
 */
package com.belvotix.ui;

import android.view.View;

class HideTagTask implements Runnable {
    final TagView tagView;

    HideTagTask(TagView paramTagView) {
    	tagView = paramTagView;
    }

    public void run() {
      // A tag that is not currently shown is left alone.
      if (tagView.isShown())
      {
    	  tagView.startAnimation(tagView.hideAnimation);
    	  tagView.setVisibility(View.INVISIBLE);
      }
    }
  }
