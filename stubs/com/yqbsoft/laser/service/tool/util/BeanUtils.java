/*
 * Stand-in for the maker's library class com.yqbsoft.laser.service.tool.util.BeanUtils,
 * written from its callers only: copies every property (or map entry) of src onto dest.
 */
package com.yqbsoft.laser.service.tool.util;

import java.util.Map;

public class BeanUtils {

	@SuppressWarnings({ "unchecked", "rawtypes" })
	public static void copyAllPropertys(Object dest, Object src) throws Exception {
		if (null == dest || null == src) {
			return;
		}
		if (dest instanceof Map && src instanceof Map) {
			((Map) dest).putAll((Map) src);
			return;
		}
		org.springframework.beans.BeanUtils.copyProperties(src, dest);
	}
}
