/*
 * Checks a password against two rules and returns true when it must be rejected. hasSeries scans
 * the lowercased password for three equal characters, or three consecutive letters or digits in
 * either direction. containsPart rejects passwords that contain any run of a given length taken
 * from each entry in verificationMap. A null or blank password is rejected.
 */
package cn.com.qj.bff.util;

import java.util.Map;

/**
 * 密码强度校验
 */
public class PasswordUtils {

	/** 连续相同或顺序字符达到此长度即拒绝 */
	private static final int SERIES_LENGTH = 3;

	/** 密码强度不合格的提示 */
	public static final String ERROR_MSG = "密码强度不足：不能包含3位及以上相同或连续的字符（如aaa、123、cba），"
			+ "也不能包含手机号中连续的数字";

	/**
	 * 校验密码强度
	 * @param password 密码（明文）
	 * @param verificationMap 键：不能出现在密码中的信息（如手机号）；值：连续几位相同即算包含
	 * @return true：密码不合格，拒绝；false：通过
	 */
	public static boolean checkPasswordStrength(String password, Map<String, Integer> verificationMap) {
		if (null == password || password.trim().isEmpty()) {
			return true;
		}
		// Lowercasing makes "ABC" and "abc" both count as a run, and it matches the lowercased
		// info in containsPart.
		String pass = password.toLowerCase();
		if (hasSeries(pass)) {
			return true;
		}
		if (null != verificationMap) {
			for (Map.Entry<String, Integer> entry : verificationMap.entrySet()) {
				if (containsPart(pass, entry.getKey(), entry.getValue())) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * 是否有连续相同（aaa、111）或顺序（abc、123、cba、321）的字符
	 */
	private static boolean hasSeries(String pass) {
		int same = 1;
		int up = 1;
		int down = 1;
		for (int i = 1; i < pass.length(); i++) {
			char pre = pass.charAt(i - 1);
			char cur = pass.charAt(i);
			// The equal-character count applies to any character, so "!!!" is rejected too. The up
			// and down counts below need letters or digits.
			same = cur == pre ? same + 1 : 1;
			// Requiring the same kind stops runs across classes, so a digit followed by a letter
			// resets up and down to 1.
			boolean sameKind = (Character.isDigit(pre) && Character.isDigit(cur))
					|| (isLetter(pre) && isLetter(cur));
			// For example, "xa12b3c" passes, but "1234" reaches up=3 at '3' and is rejected. "cba"
			// reaches down=3.
			up = sameKind && cur == pre + 1 ? up + 1 : 1;
			down = sameKind && cur == pre - 1 ? down + 1 : 1;
			if (same >= SERIES_LENGTH || up >= SERIES_LENGTH || down >= SERIES_LENGTH) {
				return true;
			}
		}
		return false;
	}

	private static boolean isLetter(char c) {
		return c >= 'a' && c <= 'z';
	}

	/**
	 * 密码是否包含信息中任意连续length位（信息不足length位时看是否包含整个信息）
	 */
	private static boolean containsPart(String pass, String info, Integer length) {
		if (null == info || info.trim().isEmpty() || null == length || length <= 0) {
			return false;
		}
		String word = info.trim().toLowerCase();
		// If the info is shorter than the length, the whole info is the only window. With length
		// 4, "13800138000" is tested as "1380", "3800" and so on.
		int len = Math.min(length, word.length());
		for (int i = 0; i + len <= word.length(); i++) {
			if (pass.contains(word.substring(i, i + len))) {
				return true;
			}
		}
		return false;
	}
}
