/*
 * Handles an action-sheet item by putting a fixed share-page address on the clipboard and showing
 * a long toast saying the share link was copied. The selected position is ignored, so every item
 * wired to this listener behaves the same.
 */
package com.belvotix.activity.myinfo;

import android.content.Context;
import android.text.ClipboardManager;
import android.widget.Toast;

import com.belvotix.ui.ActionSheetItemListener;

class CopyLinkListener implements ActionSheetItemListener
{
    final WithRespectToBigActivity activity;

    CopyLinkListener(WithRespectToBigActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(int position)
    {

        ClipboardManager copy = (ClipboardManager) activity
                .getSystemService(Context.CLIPBOARD_SERVICE);
        String url = "http://www.sharepage.example/";
        copy.setText(url);

        Toast.makeText(activity, "复制分享链接成功", Toast.LENGTH_LONG).show();

    }
}
