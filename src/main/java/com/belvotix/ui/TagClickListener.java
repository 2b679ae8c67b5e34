package com.belvotix.ui;

import android.view.View;

/**
 * Forwards a click on the close button to the tag's TagDeleteCallback, if one is set.
 */
class TagClickListener
  implements View.OnClickListener
{
  final TagView tagView;

  TagClickListener(TagView tagView)
  {
	  this.tagView = tagView;
  }

  public void onClick(View paramView)
  {
    if (tagView.onClickListener != null)
    	tagView.onClickListener.onDelete(tagView);
  }
}
