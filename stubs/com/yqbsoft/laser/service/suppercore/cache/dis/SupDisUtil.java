/*
 * Stand-in for the maker's library class com.yqbsoft.laser.service.suppercore.cache.dis.SupDisUtil
 * (the shared cache of the platform's settings), written from its callers only.
 * It keeps its maps in memory in this process: a missing key reads as null, a missing map as empty.
 */
package com.yqbsoft.laser.service.suppercore.cache.dis;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class SupDisUtil {

	private static final Map<String, Map<String, String>> MAPS = new ConcurrentHashMap<>();

	public static String getMap(String cacheKey, String key) {
		return getMapAll(cacheKey).get(key);
	}

	public static Map<String, String> getMapAll(String cacheKey) {
		Map<String, String> map = MAPS.get(cacheKey);
		return null == map ? new HashMap<String, String>() : new HashMap<String, String>(map);
	}
}
