/*
 * Packs one message and its context into a Runnable that calls MessageDispatcher.handleMessage, so
 * the dispatch can be handed to another thread or executor.
 */
package cn.jpush.android.session;

import android.content.Context;

import cn.jpush.android.data.PushMessage;

/** Handles a message on a thread other than the push service's. */
final class DispatchTask implements Runnable {
    private final Context context;
    private final PushMessage message;

    DispatchTask(Context context, PushMessage message) {
        this.context = context;
        this.message = message;
    }

    @Override
    public void run() {
        MessageDispatcher.handleMessage(context, message);
    }
}
