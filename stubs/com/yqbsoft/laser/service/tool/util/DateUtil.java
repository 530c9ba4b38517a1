/*
 * Stand-in for the maker's library class com.yqbsoft.laser.service.tool.util.DateUtil,
 * written from its callers only.
 */
package com.yqbsoft.laser.service.tool.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtil {

	/** 日期按格式转字符串 */
	public static String getDateString(Date date, String format) {
		return null == date ? null : new SimpleDateFormat(format).format(date);
	}

	/** 字符串按格式转日期，不合格式返回null */
	public static Date getDateToString(String date, String format) {
		try {
			return null == date ? null : new SimpleDateFormat(format).parse(date);
		} catch (ParseException e) {
			return null;
		}
	}
}
