/*
 * A Handler bound to a given looper that posts one prepared Notification when a message arrives,
 * so the post runs on that looper's thread instead of the download thread.
 */
package cn.jpush.android.session;

import android.app.Notification;
import android.app.NotificationManager;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/** Posts a notification once its icon is downloaded (msg.arg1: its id, msg.obj: the icon or null). */
final class NotificationUpdater extends Handler {
    private final Notification notification;
    private final NotificationManager manager;

    NotificationUpdater(Looper looper, Notification notification, NotificationManager manager) {
        super(looper);
        this.notification = notification;
        this.manager = manager;
    }

    @Override
    public void handleMessage(Message msg) {
        // Any obj that is not a Bitmap, null included, leaves the large icon unset.
        if (msg.obj instanceof Bitmap) {
            notification.largeIcon = (Bitmap) msg.obj;
        }
        // Posting again with the same id replaces the earlier notification instead of adding
        // another one.
        manager.notify(msg.arg1, notification);
    }
}
