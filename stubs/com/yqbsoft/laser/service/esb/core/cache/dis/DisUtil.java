/*
 * Stand-in for the maker's library class com.yqbsoft.laser.service.esb.core.cache.dis.DisUtil
 * (a key-value cache with expiry), written from its callers only. Keys live in memory in this
 * process; set honours its seconds, and a missing or expired key reads as null.
 */
package com.yqbsoft.laser.service.esb.core.cache.dis;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class DisUtil {

	private static final Map<String, String> VALUES = new ConcurrentHashMap<>();

	private static final Map<String, Long> EXPIRES = new ConcurrentHashMap<>();

	public static String get(String key) {
		Long expire = EXPIRES.get(key);
		if (null != expire && expire < System.currentTimeMillis()) {
			VALUES.remove(key);
			EXPIRES.remove(key);
		}
		return VALUES.get(key);
	}

	public static void set(String key, String value, int seconds) {
		VALUES.put(key, value);
		EXPIRES.put(key, System.currentTimeMillis() + seconds * 1000L);
	}
}
