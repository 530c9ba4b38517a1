/*
 * Stand-in for the maker's library class com.yqbsoft.laser.service.tool.util.ListUtil,
 * written from its callers only (null-safe).
 */
package com.yqbsoft.laser.service.tool.util;

import java.util.List;

public class ListUtil {

	public static boolean isEmpty(List<?> list) {
		return null == list || list.isEmpty();
	}

	public static boolean isNotEmpty(List<?> list) {
		return !isEmpty(list);
	}
}
