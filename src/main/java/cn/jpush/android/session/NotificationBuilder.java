/*
 * Builds a Notification titled with the app's label, showing the given text, with the extras
 * copied into a Bundle. On API 26 and later, it first creates a single channel named after this
 * class and attaches it to the notification. The small icon falls back to a system info icon when
 * the app has none. It reads AppGlobals.context, so that field must be set before build is called.
 */
package cn.jpush.android.session;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;

import cn.jpush.android.AppGlobals;

import java.util.Map;

/** Builds the notification of one style: the app's label and icon over the message text. */
public class NotificationBuilder {
    /**
     * One channel id serves every builder id, so all styles share the channel's name and
     * importance.
     */
    private static final String CHANNEL = NotificationBuilder.class.getName();
    private final int id;

    NotificationBuilder(int id) {
        this.id = id;
    }

    /**
     * The id as text; for example, 0 gives "0".
     */
    public String getBuilderId() {
        return String.valueOf(id);
    }

    public Notification build(String text, Map<String, String> extras) {
        Context context = AppGlobals.context;
        CharSequence label = context.getApplicationInfo().loadLabel(context.getPackageManager());
        Notification.Builder builder = new Notification.Builder(context);
        // createNotificationChannel with an id that already exists updates that channel's name
        // instead of adding a second channel.
        if (Build.VERSION.SDK_INT >= 26) {
            ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE))
                    .createNotificationChannel(new NotificationChannel(CHANNEL, label, NotificationManager.IMPORTANCE_DEFAULT));
            builder.setChannelId(CHANNEL);
        }
        // 0 means the manifest sets no icon; the system info drawable is used in that case.
        int icon = context.getApplicationInfo().icon;
        Bundle bundle = new Bundle();
        // Every entry is copied as a String extra; an empty map gives an empty Bundle.
        for (Map.Entry<String, String> e : extras.entrySet()) {
            bundle.putString(e.getKey(), e.getValue());
        }
        return builder.setSmallIcon(icon != 0 ? icon : android.R.drawable.ic_dialog_info)
                .setContentTitle(label).setContentText(text).setWhen(System.currentTimeMillis())
                .setExtras(bundle).build();
    }
}
