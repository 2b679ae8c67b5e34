/*
 * Click handler for a row's media image. It wraps each Diary in the row's send_to list in a
 * BeanDiaryAndTag and starts the UGC detail screen. The wrapped list travels through the global
 * cachedDiaryTags rather than the intent, so it must be filled before startActivity.
 */
package com.belvotix.adapter;

import android.content.Intent;
import android.view.View;

import com.belvotix.AppGlobals;
import com.belvotix.activity.news.Ugc_Detail;
import com.belvotix.bean.BeanDiaryAndTag;
import com.belvotix.bean.Invitation.Diary;

import java.util.ArrayList;
import java.util.List;

class UgcClickListener implements android.view.View.OnClickListener{
	final SociallyInfoAdapter adapter;
	private final int position;
	
	UgcClickListener(SociallyInfoAdapter src,int position) {
		adapter=src;
		this.position = position;
	}
	
	public void onClick(View paramView) {
		Intent intent = new Intent(adapter.context, Ugc_Detail.class);
		List<BeanDiaryAndTag> diaries = new ArrayList<BeanDiaryAndTag>();
		List<Diary> send_to = adapter.items.get(position).send_to;
		for (int i = 0; i < send_to.size(); i++) {
			BeanDiaryAndTag beanDiaryAndTag=new BeanDiaryAndTag();
			beanDiaryAndTag.setDiary(send_to.get(i));
			diaries.add(beanDiaryAndTag);
		}
		// Cleared first so that entries from a previous click never remain alongside the new ones.
		AppGlobals.cachedDiaryTags.clear();
		AppGlobals.cachedDiaryTags.addAll(diaries);
		adapter.context.startActivity(intent);
	}
}
