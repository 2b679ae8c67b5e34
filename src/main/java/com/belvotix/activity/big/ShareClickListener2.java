/*
 * Opens a share dialog for the brand shown in ShowBrandActivity. The share text comes from the
 * brand description, the image address from its logo_url, and the link from its id. The dialog is
 * anchored to the bottom of the window and can be dismissed by touching outside it.
 */
package com.belvotix.activity.big;

import android.view.View;

import com.belvotix.R;
import com.belvotix.activity.play.ShareDialog;
import com.belvotix.util.AppNavigator;

class ShareClickListener2 implements View.OnClickListener {
    final ShowBrandActivity activity;

    ShareClickListener2(ShowBrandActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String tmpStr = this.activity.brandInfo.result.brand_detail.description;
        // The description is cut by AppNavigator.truncateUtf8 with a limit of 270, and the result
        // is the text body of the share.
        String sinaText = AppNavigator.truncateUtf8(tmpStr, 270);
        // The same truncated text is reused as the title.
        String qzoneTitle = sinaText;
        ShareDialog sd = new ShareDialog(this.activity, R.style.Alert_Dialog_Style, 0);
        // The image address is built by appending logo_url and a ".png" suffix to a fixed host
        // prefix.
        String pic_url = "http://image.picstore.example/" + this.activity.brandInfo.result.brand_detail.logo_url + ".png";
        // The link ends with the brand id as its query value; the two empty strings fill the share
        // call's other slots.
        sd.share(sinaText, pic_url, qzoneTitle, "", "", "http://www.shopsite.example/brand/view?id=" + this.activity.brandInfo.result.brand_detail.id);

        // The window attributes are changed before show() so the dialog opens in its final place.
        android.view.WindowManager.LayoutParams layoutParams = sd.getWindow().getAttributes();
        layoutParams.x = 0;
        layoutParams.y = -1000;
        layoutParams.gravity = android.view.Gravity.BOTTOM;
        // Gravity BOTTOM, together with x 0 and the y offset, anchors the dialog to the bottom
        // edge instead of the center.
        sd.onWindowAttributesChanged(layoutParams);
        sd.setCanceledOnTouchOutside(true);
        sd.show();
    }
}
