/*
 * Maps builder ids to NotificationBuilder instances: every id, negative ones included, gets the
 * same builder with id 0, and no id counts as custom.
 */
package cn.jpush.android.session;

/** The notification styles by builder id: the app sets up no style of its own, so every id gets the default one. */
final class NotificationStyles {
    private static final NotificationBuilder DEFAULT = new NotificationBuilder(0);

    static NotificationBuilder getBuilder(int builderId) {
        return DEFAULT;
    }

    static boolean isCustom(int builderId) {
        return false;
    }
}
