/*
 * Static helpers for AES-CBC decryption and for masking phone numbers, names and emails for
 * display. The three masking methods return null or blank input unchanged and otherwise call mask.
 * mask keeps a given number of leading and trailing characters and replaces the middle with '*'.
 * Emails are masked only before the '@'.
 */
package cn.com.qj.bff.util;

import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * 数据处理：密码解密、敏感信息脱敏
 */
public class OperationalDataUtil {

	/** AES-CBC 向量（16位） */
	public static final String AES_IV = "QJ-BFF-AES-IV-16";

	/** 脱敏替换字符 */
	private static final char MASK = '*';

	/**
	 * AES/CBC/PKCS5Padding 解密
	 * 密钥为16、24、32字节时原样使用（AES-128/192/256）；
	 * 其他长度取前16字节，不足16字节后补0，按AES-128解密
	 * @param data 密文
	 * @param key 密钥
	 * @param iv 向量（16字节）
	 * @return 明文
	 * @throws Exception 密钥、向量或密文不对
	 */
	public static byte[] decryptCBC(byte[] data, byte[] key, byte[] iv) throws Exception {
		byte[] aesKey = key;
		// Any other length is cut or zero-padded to 16 bytes. A 10-byte key gets six zero bytes,
		// and a 20-byte key loses its last four.
		if (key.length != 16 && key.length != 24 && key.length != 32) {
			aesKey = Arrays.copyOf(key, 16);
		}
		Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
		// The IV comes from the caller. Padding errors from a wrong key or IV surface from doFinal
		// as exceptions.
		cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(aesKey, "AES"), new IvParameterSpec(iv));
		return cipher.doFinal(data);
	}

	/**
	 * 手机号脱敏：保留前3位和后4位，如 138****8000；不超过7位时保留首尾各1位
	 */
	public static String desensitizedPhoneNumber(String phoneNumber) {
		if (null == phoneNumber || phoneNumber.trim().isEmpty()) {
			return phoneNumber;
		}
		// An 8-character value keeps 3+4 and masks one: "12345678" becomes "123*5678". Shorter
		// values keep 1+1: "123456" becomes "1****6".
		if (phoneNumber.length() > 7) {
			return mask(phoneNumber, 3, 4);
		}
		return mask(phoneNumber, 1, 1);
	}

	/**
	 * 姓名脱敏：保留第1个字，如 张**；只有1个字时不变
	 */
	public static String desensitizedName(String name) {
		if (null == name || name.trim().isEmpty()) {
			return name;
		}
		return mask(name, 1, 0);
	}

	/**
	 * 邮箱脱敏：@前保留第1位，如 a****@qq.com；不是邮箱时按姓名处理
	 */
	public static String desensitizedEmail(String email) {
		if (null == email || email.trim().isEmpty()) {
			return email;
		}
		int at = email.indexOf('@');
		// No '@', or '@' as the first character, counts as not an email and goes to the name rule.
		if (at <= 0) {
			return desensitizedName(email);
		}
		return mask(email.substring(0, at), 1, 0) + email.substring(at);
	}

	/**
	 * 保留前head位和后tail位，中间替换为*；长度不够时原样返回
	 */
	private static String mask(String value, int head, int tail) {
		// This also covers the phone case of two characters with head 1 and tail 1, which stays
		// unchanged.
		if (value.length() <= head + tail) {
			return value;
		}
		StringBuilder sb = new StringBuilder(value.substring(0, head));
		// One '*' per hidden character, so the length never changes: "abcdef" with head 1, tail 0
		// becomes "a*****".
		for (int i = head; i < value.length() - tail; i++) {
			sb.append(MASK);
		}
		sb.append(value.substring(value.length() - tail));
		return sb.toString();
	}
}
