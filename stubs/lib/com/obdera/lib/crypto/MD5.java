/*
 * Stand-in for the MD5 helper of the outside library com.obdera.lib, which no registry serves.
 * Only the member the app calls.
 */
package com.obdera.lib.crypto;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5 {

	/** The 32-digit lower-case hex MD5 of the string's UTF-8 bytes. */
	public static String getMD5Asp(String s) {
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
			StringBuilder hex = new StringBuilder();
			for (byte b : digest) {
				hex.append(String.format("%02x", b));
			}
			return hex.toString();
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
	}
}
