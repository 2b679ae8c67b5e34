/*
 * Static helpers with no shared state. They classify the active network, convert dp to pixels,
 * make a random digit string, and convert between epoch milliseconds and "yyyy-MM-dd HH:mm:ss"
 * text in the default time zone. Each date method builds its own SimpleDateFormat, so threads
 * never share a formatter here.
 */
package com.belvotix.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Random;

@SuppressLint("DefaultLocale")
public class AppUtils {

	/**
	 * 判定网络类型
	 */
	public static int getNetworkType(Context context) {
		// Returns 0 when nothing is connected or the service is missing, 1 for Wi-Fi, 2 for mobile
		// whose extra info is cmwap or cmwap:gsm (any case), and 3 for other mobile. The first
		// connected Wi-Fi or mobile entry in the array decides; connected entries of other types
		// are passed over.
		int netType = 0;
		ConnectivityManager connMgr = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (connMgr == null) {
			return netType;
		}
		NetworkInfo[] networkInfo = connMgr.getAllNetworkInfo();
		if (networkInfo != null) {
			for (int index = 0; index < networkInfo.length; index++) {
				if (networkInfo[index].getState() == NetworkInfo.State.CONNECTED) {
					if (networkInfo[index].getType() == ConnectivityManager.TYPE_WIFI) {
						netType = 1;
						break;
					} else if (networkInfo[index].getType() == ConnectivityManager.TYPE_MOBILE) {
						String extraInfo = networkInfo[index].getExtraInfo();
						if ("cmwap".equalsIgnoreCase(extraInfo)
								|| "cmwap:gsm".equalsIgnoreCase(extraInfo))
							netType = 2;
						else
							netType = 3;
						break;
					}
				}
			}
		}
		return netType;
	}

	public static int dpToPx(Context context, float dp) {
		float scale = context.getResources().getDisplayMetrics().density;
		// Adding 0.5 before truncating rounds positive values to nearest: 3 dp at density 1.5
		// gives 4.5 + 0.5 = 5.0, so 5 px.
		return (int) (dp * scale + 0.5f);
	}
	
	@SuppressLint("SimpleDateFormat")
	public static Long parseDateToMillis(String time) {
		// Returns null instead of throwing when the text doesn't match the pattern, so the boxed
		// Long must be null-checked before unboxing.
		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		Long timeStamp = null;
		try {
			Date date = df.parse(time);
			timeStamp = date.getTime();  
		} catch (ParseException e) {
			e.printStackTrace();
		}
		
		return timeStamp;
	}
	
	/**
	 * 返回当前日期和时间
	 */
	@SuppressLint("SimpleDateFormat")
	public static String getCurrentTimeString() {
		Date date = new Date();
		String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date);
		return time;
	}
	
	//生成指定位数数字组成的字符串
	public static String randomDigits(int digits) {
		Random r = new Random(System.currentTimeMillis());
		
		String str = "";
		
		// Each digit is Math.random()*10 truncated to 0–9 and leading zeros stay, e.g. "0427" for
		// 4. A count of 0 or less returns an empty string.
		for (int i = 0; i < digits; i++) {
			str += String.valueOf((int) (Math.random() * 10));
		}
		
		return str;
	} 
	
	@SuppressLint("SimpleDateFormat")
	public static String formatTime(long time) {

		// Inverse of parseDateToMillis at second precision, since the pattern drops milliseconds.
		Date date = new Date(time);
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date);
	}
}
