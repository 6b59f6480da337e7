package com.umeng.socialize.handler;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.umeng.socialize.utils.SocialLogger;

import java.util.HashMap;
import java.util.Map;

public class TokenStorage {

	public static final String TOKEN_KEY = "token";
	public static final String TOKEN_SECRET_KEY = "tokenSecret";

	private SharedPreferences prefs = null;
	private String token;
	private String tokenSecret;

	/**
	 * Fields stay null when nothing was saved before under this name.
	 */
	public TokenStorage(Context context, String tokenStorage) {
		prefs = context.getSharedPreferences(tokenStorage,
				Context.MODE_PRIVATE);
		// 1. Load any token and secret saved before.
		token = prefs.getString(TOKEN_KEY, null);
		tokenSecret = prefs.getString(TOKEN_SECRET_KEY, null);
	}

	/**
	 * 1. Store the token and secret in memory.
	 * 
	 * @param token
	 * @param secret
	 */
	public TokenStorage setCredentials(String token, String secret) {
		// Changes memory only; saveAuth must be called to persist. Returns this so calls can be
		// chained.
		this.token = token;
		this.tokenSecret = secret;
		return this;
	}

	/**
	 * 2. Check that both token and secret are set.
	 */
	public boolean isAuthorized() {
		// TextUtils.isEmpty treats null and "" alike, so both values must be non-empty.
		return !TextUtils.isEmpty(token) && !TextUtils.isEmpty(tokenSecret);
	}

	/**
	 * 3. Save the Auth information locally.
	 */
	public void saveAuth() {
		// commit writes synchronously before returning. A null value removes its key rather than
		// storing null.
		prefs.edit().putString(TOKEN_KEY, token)
				.putString(TOKEN_SECRET_KEY, tokenSecret).commit();
		
		SocialLogger.debug("save auth succeed");
	}

	/**
	 * 4. Return the Auth information in a Map format.
	 */
	public Map<String, String> asMap() {
		Map<String, String> m = new HashMap<String, String>();
		m.put(TOKEN_SECRET_KEY, tokenSecret);
		m.put(TOKEN_KEY, token);

		return m;
	}

	/**
	 * 5. Get the Auth information.
	 * 
	 * @param key
	 *            - If the key equals the token key, return the token. If not, return the secret.
	 */
	public String getCredential(String key) {
		// Any key other than TOKEN_KEY, including unknown ones, yields the secret. A null key
		// throws.
		return key.equals(TOKEN_KEY) ? token : tokenSecret;
	}

	/**
	 * 6. Clear the Auth information.
	 */
	public void clearAuth() {
		this.token = null;
		this.tokenSecret = null;
		// Clears every entry in this preferences file, not only the token and secret keys.
		prefs.edit().clear().commit();
	}
}
