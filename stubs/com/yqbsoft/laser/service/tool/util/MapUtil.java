/*
 * Stand-in for the maker's library class com.yqbsoft.laser.service.tool.util.MapUtil,
 * written from its callers only (null-safe).
 */
package com.yqbsoft.laser.service.tool.util;

import java.util.Map;

public class MapUtil {

	public static boolean isEmpty(Map<?, ?> map) {
		return null == map || map.isEmpty();
	}
}
