/*
 * Runnable that shows one push message through MessageDisplayer, using the service's application
 * context, so the work can be posted and run later.
 */
package cn.jpush.android.service;

import cn.jpush.android.data.PushMessage;

final class DisplayTask implements Runnable {
	
	final PushService service;
	final PushMessage message;
	
	DisplayTask(PushService service,PushMessage message) {
		this.service = service;
		this.message = message;
	}
	@Override
	public final void run() {

		MessageDisplayer.show(service.getApplicationContext(), message);

		
	}

}
