/*
 * Runnable that calls PushService.refresh with false, true, true and then afterRefresh, with
 * service.refreshing set to true between the two assignments.
 */
package cn.jpush.android.service;

import cn.jpush.android.util.JLogger;

final class RefreshTask implements Runnable {

	
	final PushService service;
	
	RefreshTask(PushService service) {
		this.service = service;
	}
	@Override
	public final void run() {
		service.refreshing = true;
		PushService.refresh(service, false, true, true);
		JLogger.verbose();
		PushService.afterRefresh(service);
		service.refreshing = false;
	}

}
