/*
 * Opens ShowTopicActivity when a topic tag is clicked, sending the tag's label as topicName and a
 * fixed text as pagerName.
 */
package com.belvotix.ui;

import android.content.Intent;
import android.view.View;

import com.belvotix.activity.big.ShowTopicActivity;

class TopicClickListener
  implements View.OnClickListener
{

	  final TagView tagView;

	  TopicClickListener(TagView tagView)
	  {
	    this.tagView = tagView;
	  }

	  public void onClick(View paramView)
	  {
		  Intent i = new Intent(tagView.getContext(), ShowTopicActivity.class);
			i.putExtra("topicName", tagView.label);
			i.putExtra("pagerName", "返回");
			tagView.getContext().startActivity(i);
	  }
}
