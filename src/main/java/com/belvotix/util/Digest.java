/*
 * Returns lowercase hex digests of a string's default-charset bytes: 32 characters for MD5 and 40
 * for SHA-1.
 */
package com.belvotix.util;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Digest {

	public static String md5(String content) {
		try {
			MessageDigest digest = MessageDigest.getInstance("MD5");
			// content must be non-null.
			byte[] result = digest.digest(content.getBytes());
			StringBuilder sb = new StringBuilder();
			for (byte b : result) {
				// Masking with 0xFF turns a negative byte into 0–255; for example, -1 becomes
				// "ff".
				String str = Integer.toHexString(0xFF & b);
				// Single-digit values get a leading zero, so 0x0A yields "0a" and every byte gives
				// exactly two characters.
				if (str.length() < 2) {
					sb.append(0);
				}
				sb.append(str);
			}
			return sb.toString();
		} catch (NoSuchAlgorithmException ex) {
			ex.printStackTrace();
		}
		// Reached only when MD5 is unavailable; callers then receive "".
		return "";
	}
	
	
	public static String sha1(String key) {
		char[] hexDigits = { '0','1','2','3','4','5','6','7','8','9','a','b','c','d','e','f'};
		// Null or empty keys return null and are not hashed.
		if ((key == null) || (key.length() == 0))
			return null;
		String values = null;
		try {
			MessageDigest messagedigest = MessageDigest.getInstance("SHA1");
			messagedigest.update(key.getBytes());

			byte[] bts = messagedigest.digest();
			char str[] = new char[2 * bts.length];
			int k = 0;

			for (int i = 0; i < bts.length; i++) {
				byte byte0 = bts[i];
				// The high nibble is shifted down and masked, so sign extension does not matter:
				// byte 0xAB becomes 'a', then 'b'.
				str[(k++)] = hexDigits[(byte0 >>> 4 & 0xF)];
				str[(k++)] = hexDigits[(byte0 & 0xF)];

			}
			values = new String(str);
		} catch (Exception e) {
		}
		// Any exception leaves values null, so null also signals failure.
		return values;
	}

}
