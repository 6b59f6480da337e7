/*
 * Keeps an access token, refresh token, uid and expiry in memory, mirrored in a named
 * SharedPreferences file. The constructor loads the stored values, and updateFromMap replaces them
 * only in memory. Call save afterwards to persist them. toMap returns the same four keys that
 * updateFromMap reads.
 */
package com.umeng.socialize.media;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.umeng.socialize.utils.Log;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class OAuthTokenStore
{
	private static final String KEY_ACCESS_TOKEN = "access_token";
	private static final String KEY_REFRESH_TOKEN = "refesh_token";
	private static final String KEY_UID = "uid";
	private static final String KEY_EXPIRES_IN = "expires_in";

	private SharedPreferences preferences;

	private String accessToken;
	private String refreshToken;
	private String uid;
	private long expiresIn;

	public OAuthTokenStore(Context context, String pre)
	{
		this.accessToken = null;
		this.refreshToken = null;
		this.uid = null;
		this.expiresIn = 0;
		this.preferences = null;
		// Mode 0 is Context.MODE_PRIVATE. Each distinct pre name is a separate file.
		this.preferences = context.getSharedPreferences(pre, 0);

		this.accessToken = this.preferences.getString("access_token", null);
		this.refreshToken = this.preferences.getString("refesh_token", null);
		this.uid = this.preferences.getString("uid", null);
		// Missing keys load as null strings and an expiry of 0.
		this.expiresIn = this.preferences.getLong("expires_in", 0L);
	}

	public OAuthTokenStore updateFromMap(Map<String,String> paramMap)
	{
		// Absent keys set the token, uid or refresh token to null.
		this.accessToken = paramMap.get("access_token");
		this.uid = paramMap.get("uid");
		this.refreshToken = paramMap.get("refesh_token");
		// The expiry is kept when its entry is missing or empty. A non-numeric value makes
		// Long.valueOf throw NumberFormatException.
		if (!TextUtils.isEmpty(paramMap.get("expires_in"))) {
			this.expiresIn = Long.valueOf(paramMap.get("expires_in"));
		}

		return this;
	}

	public void save()
	{
		this.preferences.edit().putString("access_token", this.accessToken).putString("refesh_token", this.refreshToken).putString("uid", this.uid).putLong("expires_in", this.expiresIn).commit();

		Log.info("save auth succeed");
	}

	public boolean isSessionValid()
	{
		boolean bool = false;

		if (!TextUtils.isEmpty(this.accessToken))
		{
			long l = new Date().getTime();
			// Valid while the current time is not after expiresIn, read as milliseconds since the
			// epoch. The default of 0 always fails.
			if (!new Date(l).after(new Date(this.expiresIn)))
				bool = true;
		}

		return bool;
	}

	public void clear()
	{
		// Clears the stored file and the fields.
		this.preferences.edit().clear().commit();
		this.accessToken = null;
		this.refreshToken = null;
		this.uid = null;
		this.expiresIn = 0;
	}

	public Map<String,String> toMap()
	{
		Map<String,String> map = new HashMap<String,String>();
		map.put("access_token", this.accessToken);
		map.put("refesh_token", this.refreshToken);
		map.put("uid", this.uid);
		// The expiry is written as a decimal string, so a map from toMap can be fed back to
		// updateFromMap.
		map.put("expires_in", String.valueOf(this.expiresIn));

		return map;
	}

	public String getUid()
	{
		return this.uid;
	}

	public String getAccessToken()
	{
		return this.accessToken;
	}

	public String getRefreshToken()
	{
		return this.refreshToken;
	}

	public long getExpiresIn()
	{
		return this.expiresIn;
	}
}
