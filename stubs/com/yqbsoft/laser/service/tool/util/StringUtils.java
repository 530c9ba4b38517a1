/*
 * Stand-in for the maker's library class com.yqbsoft.laser.service.tool.util.StringUtils,
 * written from its callers only. isBlank is also called with numbers, so it takes any object.
 */
package com.yqbsoft.laser.service.tool.util;

public class StringUtils {

	public static boolean isBlank(Object value) {
		return null == value || value.toString().trim().isEmpty();
	}

	public static boolean isNotBlank(String value) {
		return !isBlank(value);
	}

	public static boolean isEmpty(String value) {
		return null == value || value.isEmpty();
	}

	public static boolean equals(String a, String b) {
		return null == a ? null == b : a.equals(b);
	}
}
