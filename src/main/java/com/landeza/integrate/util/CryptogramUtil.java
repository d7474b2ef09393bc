/*
 * Hashes text with MD5 over its UTF-8 bytes and returns the 32-character lowercase hex digest.
 */
package com.landeza.integrate.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 签名用的MD5
 */
public class CryptogramUtil {

	/**
	 * UTF-8字节的MD5，小写十六进制
	 */
	public static String encryptMD5(String text) {
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
			StringBuilder sb = new StringBuilder();
			for (byte b : digest) {
				// Masking with 0xff stops sign extension, so byte -1 prints as "ff", and %02x pads
				// 0x0a to "0a", keeping two characters per byte.
				sb.append(String.format("%02x", b & 0xff));
			}
			return sb.toString();
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
	}
}
