/*
 * Links HttpUtil.downloadToFile to NotificationUpdater. On the download thread it reports the
 * message, decodes the file, and sends the updater a message carrying the notification id and the
 * bitmap; the notification is then posted on the updater's looper.
 */
package cn.jpush.android.session;

import android.graphics.BitmapFactory;

import cn.jpush.android.AppGlobals;
import cn.jpush.android.data.PushMessage;
import cn.jpush.android.service.MessageDisplayer;

/** Told where a message's icon was downloaded to: has the notification shown with it. */
public final class ImageCallback {
    private final NotificationUpdater updater;
    private final int notificationId;
    private final PushMessage message;

    ImageCallback(NotificationUpdater updater, int notificationId, PushMessage message) {
        this.updater = updater;
        this.notificationId = notificationId;
        this.message = message;
    }

    public void onDownloaded(String path) {
        // Reported even when the download failed and path is null.
        MessageDisplayer.report(message.messageId, 1018, AppGlobals.context);
        // The decoding runs on the download thread. A null path, or a file BitmapFactory cannot
        // decode, sends null, and the updater then posts the notification without a large icon.
        updater.obtainMessage(0, notificationId, 0, path == null ? null : BitmapFactory.decodeFile(path)).sendToTarget();
    }
}
