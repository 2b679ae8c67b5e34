/*
 * Opens the detail screen for one diary tapped in a DiaryGridAdapter grid. It wraps the diary at
 * the captured position in one BeanDiaryAndTag and puts it in the shared
 * AppGlobals.cachedDiaryTags list. It then starts Ugc_Detail. The intent carries only a title
 * extra, not the diary.
 */
package com.belvotix.adapter;

import android.content.Intent;
import android.view.View;

import com.belvotix.activity.news.Ugc_Detail;
import com.belvotix.AppGlobals;
import com.belvotix.bean.BeanDiaryAndTag;

import java.util.ArrayList;

class DiaryClickListener implements View.OnClickListener {
    
    final DiaryGridAdapter adapter;
    private final int position;
    
    DiaryClickListener(DiaryGridAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }
    
    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.context, Ugc_Detail.class);
        intent.putExtra("title", "推荐用户");
        ArrayList<BeanDiaryAndTag> l = new ArrayList<BeanDiaryAndTag>();
        BeanDiaryAndTag bean = new BeanDiaryAndTag();
        bean.setDiary(adapter.diaries.get(position));

        l.add(bean);
        // Clearing before addAll leaves the shared list holding only this one entry, not earlier
        // taps as well.
        AppGlobals.cachedDiaryTags.clear();
        AppGlobals.cachedDiaryTags.addAll(l);
        
        adapter.context.startActivity(intent);
    }
}
