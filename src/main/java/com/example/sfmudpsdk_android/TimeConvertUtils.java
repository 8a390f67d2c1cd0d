/*
 * Formats the system's current local date and time as yyyy-MM-dd HH:mm:ss text, using US-locale
 * digits.
 */
package com.example.sfmudpsdk_android;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeConvertUtils {

	/**
	 * 当前日期时间，格式 yyyy-MM-dd HH:mm:ss
	 */
	public static String getCurrentDateAndTime() {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
	}
}
