/*
 * Stand-in for the maker's library class com.yqbsoft.laser.service.tool.util.EmptyUtil,
 * written from its callers only.
 */
package com.yqbsoft.laser.service.tool.util;

import java.util.Collection;
import java.util.Map;

public class EmptyUtil {

	public static boolean isEmpty(Object value) {
		if (null == value) {
			return true;
		}
		if (value instanceof CharSequence) {
			return ((CharSequence) value).length() == 0;
		}
		if (value instanceof Collection) {
			return ((Collection<?>) value).isEmpty();
		}
		if (value instanceof Map) {
			return ((Map<?, ?>) value).isEmpty();
		}
		return false;
	}
}
