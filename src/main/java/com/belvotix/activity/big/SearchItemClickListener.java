/*
 * Turns a tap on a search result into the next screen. A brand opens ShowBrandActivity, or when
 * searchType is 1 it is stored in AppGlobals and the search closes. A topic opens
 * ShowTopicActivity.
 */
package com.belvotix.activity.big;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.belvotix.AppGlobals;

/**
 * Dispatches result taps by the rows the list shows: brands, or topics (SearchTopicAdapter). A tab
 * switch with no text leaves the other mode's rows on screen.
 */
class SearchItemClickListener implements AdapterView.OnItemClickListener {
    final SearchBigActivity activity;

    SearchItemClickListener(SearchBigActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // The adapter's class decides the branch, not searchType. SearchTopicAdapter maps to 1 and
        // anything else to 0, so the default case is never reached.
        switch (adapterView.getAdapter() instanceof SearchTopicAdapter ? 1 : 0) {
            case 0:
                // With searchType 1 a brand tap becomes a pick. The id and name go into
                // AppGlobals.reviewBrandId and reviewBrandName, and the activity finishes without
                // hiding the keyboard.
                if (activity.searchType != 1) {
                    // The keyboard is hidden through searchEdit's window token before the next
                    // screen starts.
                    activity.inputManager.hideSoftInputFromWindow(activity.searchEdit.getWindowToken(), 0);
                    Intent intentBrand = new Intent(activity, ShowBrandActivity.class);
                    intentBrand.putExtra("id", activity.brandList.get(i).id);
                    intentBrand.putExtra("category", "大牌");
                    activity.startActivity(intentBrand);
                } else {
                    AppGlobals.reviewBrandId = activity.brandList.get(i).id;
                    AppGlobals.reviewBrandName = activity.brandList.get(i).name;
                    activity.finish();
                }
                break;
            case 1:
                activity.inputManager.hideSoftInputFromWindow(activity.searchEdit.getWindowToken(), 0);
                Intent intentTopic = new Intent(activity, ShowTopicActivity.class);
                // The topic is passed by name, not by id, taken from topicList at the tapped
                // position.
                intentTopic.putExtra("topicName", activity.topicList.get(i).name);
                intentTopic.putExtra("pagerName", "大牌");
                activity.startActivity(intentTopic);
                break;
            default:
                break;
        }
    }
}
