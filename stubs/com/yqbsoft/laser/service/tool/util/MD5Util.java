/*
 * Stand-in for the maker's library class com.yqbsoft.laser.service.tool.util.MD5Util,
 * written from its callers only: the MD5 hex digest of the text.
 */
package com.yqbsoft.laser.service.tool.util;

import java.nio.charset.StandardCharsets;

import org.springframework.util.DigestUtils;

public class MD5Util {

	public static String saltMD5(String text) {
		return DigestUtils.md5DigestAsHex(text.getBytes(StandardCharsets.UTF_8));
	}
}
