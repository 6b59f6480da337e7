/*
 * Static helpers for event data: the default time zone's raw offset, a timestamp as text, an MD5
 * hex digest of a string, and a copy of a JSON object with every key prefixed by an underscore.
 */
package com.e.a.a;

import android.util.Log;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class f {

	public static int a() {
		// The raw offset leaves out daylight saving, so it stays the same all year for a given
		// zone.
		final int offsetMillis = TimeZone.getDefault().getRawOffset(); // 中国+8*60*60*1000
		return offsetMillis;
	}
	
	public static String a(long timestamp) {
		// Formats in the default time zone with the pattern yyyy-MM-dd HH:mm:ss and English-locale
		// digits.
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss",Locale.ENGLISH).format(new Date(timestamp));
	}

	public static String a(String s) {
		MessageDigest digest;
		try {
			digest = MessageDigest.getInstance("MD5");
			byte[] hash = digest.digest(s.getBytes("UTF-8"));
			StringBuilder hexString = new StringBuilder(hash.length * 2);
			for (byte element : hash) {
				// Pads bytes below 0x10 with a leading zero because toHexString drops it. Byte
				// 0x0a gives "0a", not "a", so the result is always 32 hex characters.
				if ((element & 0xFF) < 0x10) {
					hexString.append("0");
				}
				hexString.append(Integer.toHexString(0xFF & element));
			}
			return hexString.toString();
		} catch (NoSuchAlgorithmException e) {
			throw new RuntimeException("Huh, MD5 should be supported?", e);
		} catch (UnsupportedEncodingException e) {
			throw new RuntimeException("Huh, UTF-8 should be supported?", e);
		}
	}
	
	/**
	 * Returns null for null input. For an object with no keys, names() gives null, so count is 0
	 * and an empty object comes back. For example, {"et":"x"} becomes {"_et":"x"}.
	 */
	public static JSONObject a(final JSONObject source) {
		JSONArray names = null;
		int count = 0;
		if (source == null) {
			return null;
		}

		try {
			names = source.names();
		} catch (final ArrayIndexOutOfBoundsException e) {
			Log.e("com.zhuge.Utils", e.toString());
		}

		count = names != null ? names.length() : 0;

		try {
			final JSONObject result = new JSONObject();
			for (int i = 0; i < count; i++) {
				final String oldName = names.optString(i);
				final Object value = source.opt(oldName);
				final StringBuilder newName = new StringBuilder(oldName);
				newName.insert(0, '_');
				result.put(newName.toString(), value);
			}
			return result;
		} catch (final JSONException e) {
			Log.e("com.zhuge.Utils", e.toString());
			return null;
		}
	}
}
