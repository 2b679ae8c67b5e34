/*
 * Opens ShowBrandActivity when a tag is clicked, passing the tag's id as an int and a fixed
 * category text.
 */
package com.belvotix.ui;

import android.content.Intent;
import android.view.View;

import com.belvotix.activity.big.ShowBrandActivity;

class BrandClickListener
  implements View.OnClickListener
{
  final TagView tagView;

  BrandClickListener(TagView tagView)
  {
    this.tagView = tagView;
  }

  public void onClick(View paramView)
  {
	  Intent i = new Intent(tagView.getContext(), ShowBrandActivity.class);
	  // id must hold a decimal integer, or parseInt throws NumberFormatException inside the click.
	  i.putExtra("id", Integer.parseInt(tagView.id));
	  i.putExtra("category", "返回");
	  tagView.getContext().startActivity(i);
  }
}
