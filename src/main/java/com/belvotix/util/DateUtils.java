/*
 * Formats and parses dates with shared pattern formatters, and turns a past "yyyy-MM-dd HH:mm:ss"
 * time into a short Chinese relative phrase. The private to* helpers chain down from milliseconds,
 * truncating at each step. A month is therefore 30 days and a year twelve such months.
 */
package com.belvotix.util;

import android.annotation.SuppressLint;

import java.text.SimpleDateFormat;
import java.util.Date;

@SuppressLint("SimpleDateFormat")
public class DateUtils {

	/**
	 * Shared by formatRelativeTime and currentDateTime; every formatter here uses the default time
	 * zone and locale.
	 */
	public final static SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	public final static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
	public final static SimpleDateFormat monthDayFormat = new SimpleDateFormat("MM-dd");
	
	private static SimpleDateFormat chineseMonthDayFormat = new SimpleDateFormat("MM月dd日");
	
	/**
	 * 获取当前时间的毫秒数
	 */
	public static long now() {
		return System.currentTimeMillis();
	}

	/**
	 * 毫秒转换为秒
	 */
	private static long toSeconds(long millis) {
		return millis / 1000;
	}

	/**
	 * 毫秒转换为分钟
	 */
	private static long toMinutes(long millis) {
		return toSeconds(millis) / 60;
	}

	/**
	 * 毫秒转换为小时
	 */
	private static long toHours(long millis) {
		return toMinutes(millis) / 60;
	}

	/**
	 * 毫秒转换为天
	 */
	private static long toDays(long millis) {
		return toHours(millis) / 24;
	}

	/**
	 * 毫秒转换为周
	 */
	private static long toWeeks(long millis) {
		return toDays(millis) / 7;
	}

	/**
	 * 毫秒转换为月
	 */
	private static long toMonths(long millis) {
		return toDays(millis) / 30;
	}

	/**
	 * 毫秒转换为年
	 */
	private static long toYears(long millis) {
		return toMonths(millis) / 12;
	}
	
	/**
	 * 格式化时间
	 */
	public static String formatTime(long time, SimpleDateFormat format) {
		return format.format(new Date(time));
	}
	
	/**
	 * 将时间字符串转换为相对当前的时间描述
	 * 
	 * @param relativeTime yyyy-MM-dd HH:mm:ss 格式的时间
	 */
	public static String formatRelativeTime(String relativeTime) {
		String strTime = "";

		Date now = new Date();
		Date past = parseTime(relativeTime, dateTimeFormat);
		
		long duration = now.getTime() - past.getTime();

		// Thresholds rise branch by branch, so each branch covers the span from the previous limit
		// up to its own.
		if (duration < 60 * 1000) {
			long result = toSeconds(duration);
			// A future time gives a negative duration and lands here, where the clamp shows 1秒前.
			strTime = (result > 0 ? result : 1) + "秒前";
		} else if (duration < 45 * 60 * 1000) {
			long result = toMinutes(duration);
			strTime = (result > 0 ? result : 1) + "分钟前";
		} else if ((duration) < 24 * 60 * 60 * 1000) {
			// 45 to 60 minutes arrives here with toHours giving 0, so it clamps to 1: 50 minutes
			// reads 1小时前.
			long result = toHours(duration);
			strTime = (result > 0 ? result : 1) + "小时前";

		} else if ((duration) < 2 * 24 * 60 * 60 * 1000) {
			// Any gap of 24 to 48 hours reads 昨天, whatever the calendar dates.
			strTime = "昨天";
		} else if ((duration) < 7 * 24 * 60 * 60 * 1000) {
			long result = toDays(duration);
			strTime = (result > 0 ? result : 1) + "天前";
		} else if ((duration) < 28L * 24 * 60 * 60 * 1000) {
			long result = toWeeks(duration);
			// One whole week (7 to 13 days) reads 上周; 14 to 27 days give 2 or 3 followed by 周前.
			if (result == 1)
				strTime = "上周";
			else
				strTime = (result > 0 ? result : 1) + "周前";
		} else if ((duration) < 336L * 24 * 60 * 60 * 1000) {
			// 28 or 29 days divide to 0 months and clamp to 1月前.
			long result = toMonths(duration);
			strTime = (result > 0 ? result : 1) + "月前";
		} else {
			// 336 to 359 days are 11 months, so toYears gives 0 and clamps to 1年前; 720 days are 24
			// months, giving 2年前.
			long result = toYears(duration);
			strTime = (result > 0 ? result : 1) + "年前";
		}

		return strTime;
	}
	
	/**
	 * 解析时间
	 */
	public static Date parseTime(String timer, SimpleDateFormat format) {
		Date date = null;

		try {
			// On a parse failure the exception is only printed and null is returned.
			date = format.parse(timer);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return date;
	}
	
	/**
	 * 返回当前时间字符串
	 */
	public static String currentDateTime() {
		return formatTime(now(), dateTimeFormat);
	}
}
