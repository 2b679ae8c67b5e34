/*
 * Opens a share dialog for one diary's photo, or opens login when userId is "0".
 * AppGlobals.isNetworkAvailable acts as a one-dialog guard: it is cleared right after the dialog
 * shows and set back by ShareDismissListener, so clicks while a dialog is open do nothing.
 */
package com.belvotix.adapter;

import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.belvotix.R;
import com.belvotix.AppGlobals;
import com.belvotix.activity.play.ShareDialog;
import com.belvotix.util.AppNavigator;
import com.belvotix.util.UrlEncoder;

class ShareClickListener implements View.OnClickListener {
    private final int position;
    final DiaryFeedAdapter adapter;

    ShareClickListener(DiaryFeedAdapter diaryfeedadapter, int position) {
        adapter = diaryfeedadapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (AppGlobals.userId.equals("0")) {
            AppNavigator.startLogin(adapter.context);
        } else {
            if (AppGlobals.isNetworkAvailable) {
                ShareDialog sharePictureDialog = new ShareDialog(adapter.context,
                        R.style.Alert_Dialog_Style, 1);
                // Passes the share text with the poster's name, the photo URL built from image_url
                // plus ".jpg", the URL-decoded title, the poster and ugc ids, and a web link built
                // from ugc_id.
                sharePictureDialog.share(
                        "我分享了一张“" + adapter.diaries.get(position).getDiary().user_name
                                + "”的照片，超有逼格，大家快来围观啊", "http://images.example/"
                                + adapter.diaries.get(position).getDiary().image_url + ".jpg",
                        UrlEncoder.decode(adapter.diaries.get(position).getDiary().title), adapter.diaries
                                .get(position).getDiary().user_id, adapter.diaries.get(position)
                                .getDiary().ugc_id, "http://www.share.example/ugc/?id="
                                + adapter.diaries.get(position).getDiary().ugc_id);
                // Anchors the dialog to the bottom of the window with x at 0; with bottom gravity,
                // y is applied as an offset from that edge.
                WindowManager.LayoutParams lp = sharePictureDialog.getWindow().getAttributes();
                lp.x = 0; // 新位置X坐标
                lp.y = -1000; // 新位置Y坐标
                lp.gravity = Gravity.BOTTOM;
                sharePictureDialog.onWindowAttributesChanged(lp);
                // Touching outside closes the dialog, which also runs the dismiss listener that
                // allows sharing again.
                sharePictureDialog.setCanceledOnTouchOutside(true);
                sharePictureDialog.setOnDismissListener(new ShareDismissListener(this));
                sharePictureDialog.show();
                AppGlobals.isNetworkAvailable = false;
            }
        }
    }

}
