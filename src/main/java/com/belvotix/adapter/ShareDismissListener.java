/*
 * When the share dialog is dismissed, sets AppGlobals.isNetworkAvailable back to true so that
 * ShareClickListener can open another dialog.
 */
package com.belvotix.adapter;

import android.content.DialogInterface;

import com.belvotix.AppGlobals;

class ShareDismissListener implements DialogInterface.OnDismissListener {

    final ShareClickListener shareListener;

    ShareDismissListener(ShareClickListener shareClickListener) {
        shareListener = shareClickListener;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        AppGlobals.isNetworkAvailable = true;
    }

}
