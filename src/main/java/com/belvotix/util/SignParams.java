/*
 * Builds the "sign" and "time" request parameters from the current user, device and adjusted
 * clock.
 */
package com.belvotix.util;

import java.util.HashMap;
import java.util.Map;

import com.belvotix.AppGlobals;

public class SignParams {
	
	/**
	 * 构建签名参数
	 */
	public static Map<String,String> buildSignParams(){
		Map<String,String> signParams =new HashMap<String,String>();
		// The MD5 input is userId, then deviceId, then the formatted time, concatenated in that
		// order with no separator. lastRefreshTime is added to the local clock as an offset.
		signParams.put("sign", Digest.md5(
				AppGlobals.userId+
				AppGlobals.deviceId+
				AppUtils.formatTime(System.currentTimeMillis()+AppGlobals.lastRefreshTime)));
		
		signParams.put("time",AppUtils.formatTime(System.currentTimeMillis()+AppGlobals.lastRefreshTime));
		return signParams;
	}
}
