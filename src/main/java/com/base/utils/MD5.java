/*
 * Hashes the UTF-8 bytes of a string with MessageDigest. null is hashed as the empty string, so
 * getMD5(null) equals getMD5("").
 */
package com.base.utils;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 摘要
 */
public class MD5 {

	/**
	 * 取字符串的 MD5（UTF-8，32 位小写十六进制）
	 * @param str 字符串
	 * @return String
	 */
	public static String getMD5(String str) {
		if (str == null) {
			str = "";
		}
		try {
			MessageDigest digest = MessageDigest.getInstance("MD5");
			byte[] bytes = digest.digest(str.getBytes("UTF-8"));
			StringBuilder sb = new StringBuilder();
			for (byte b : bytes) {
				String hex = Integer.toHexString(b & 0xff);
				// toHexString drops the leading zero, so byte 0x0A gives "a"; the added '0' keeps
				// each byte at two characters.
				if (hex.length() == 1) {
					sb.append('0');
				}
				sb.append(hex);
			}
			return sb.toString();
		} catch (NoSuchAlgorithmException e) {
			// MD5 and UTF-8 are required on every Java platform, so neither wrap is expected to
			// run.
			throw new IllegalStateException(e);
		} catch (UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
	}
}
