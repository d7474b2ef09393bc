/*
 * Formats a date by a pattern, building a new SimpleDateFormat on every call.
 */
package com.landeza.integrate.util;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 时间格式化
 */
public class DateUtil {

	public static String getTimeStringFormat(Date date, String pattern) {
		return new SimpleDateFormat(pattern).format(date);
	}
}
