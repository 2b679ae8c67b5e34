/*
 * Dialog button handler that drops the first pending image from the shared publish state and opens
 * the publish screen. The image list must not be empty, or remove(0) throws.
 */
package com.belvotix.activity.publish;

import android.content.DialogInterface;
import android.content.Intent;

import com.belvotix.AppGlobals;

class DiscardImageListener implements DialogInterface.OnClickListener {

    final EditPublishImageActivity activity;

    DiscardImageListener(EditPublishImageActivity arg0) {
        super();
        this.activity = arg0;
    }

    @Override
    public void onClick(DialogInterface arg0, int arg1) {

        // 移除列表中的第一张图片
        AppGlobals.publishMode.imageInfoList.remove(0);

        Intent intent = new Intent(activity, PublishActivity.class);
        activity.startActivity(intent);
        // Finishing keeps the edit screen off the back stack once its image is gone.
        activity.finish();

    }

}
