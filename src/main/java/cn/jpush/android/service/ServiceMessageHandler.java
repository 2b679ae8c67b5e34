/*
 * Handler that passes each message's obj, cast to PushMessage, with the ServiceCallback to
 * MessageDispatcher.dispatch. It runs on the looper of the thread that constructs it, and an obj
 * of another type throws ClassCastException.
 */
package cn.jpush.android.service;

import android.os.Handler;
import android.os.Message;

import cn.jpush.android.data.PushMessage;
import cn.jpush.android.session.MessageDispatcher;

final class ServiceMessageHandler extends Handler {

	
	final ServiceCallback service;
	
	ServiceMessageHandler(ServiceCallback service) {
		this.service = service;
	}
	
	@Override
	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
		MessageDispatcher.dispatch(service,(PushMessage) msg.obj);
	}
	
	
}
