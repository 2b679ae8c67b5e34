// Stands in for Umeng's update service (UmengUpdateAgent, not served): its check finds no newer
// version, so no update is offered.
package com.umeng.update;

import android.content.Context;

public class UmengUpdateAgent {

	/**
	 * Empty in this stub, so no request is made and no dialog shows, unlike Umeng's agent, which
	 * asks its server.
	 */
	public static void update(Context context) {
	}
}
