/*
 * Hashes a string's UTF-8 bytes into a 32-bit int through a public static method that delegates to
 * a private helper.
 */
package com.telrofen.welcome_sdk;

import java.io.UnsupportedEncodingException;

public final class StringHasher {
	// 32-bit FNV-1a over the UTF-8 bytes
	private static int hash(String source) {
		try {
			byte[] data = source.getBytes("UTF-8");
			int size = data.length;
			int hash = -2128831035;

			for(int i = 0; i < size; ++i) {
				// Masking with 0xff turns each signed byte into 0 to 255 before it is mixed in.
				hash ^= data[i] & 0xff;
				// The int product wraps modulo 2^32, so the hash stays within 32 bits.
				hash *= 16777619;
			}

			return hash;
		} catch (UnsupportedEncodingException e) {
			throw new RuntimeException(e);
		}
	}

	public static int hashString(String source) {
		return hash(source);
	}

}
