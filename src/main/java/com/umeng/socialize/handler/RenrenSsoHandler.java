/*
 * Connects the Renren platform to the socialize SDK's single-sign-on handler. init builds the
 * RenrenHelper that holds login state and user info, so it must run before authorize, logout,
 * isInstalled or getAppId. authorize either reports the stored info at once or shows an AuthDialog
 * whose ResultListener saves the returned info into the helper before passing it on. Auth
 * callbacks from this class are posted to the UI thread. buildShareBundle and applyResult
 * translate share content to and from a Bundle, and uploadToken posts token fields to the server
 * on its own thread.
 */
package com.umeng.socialize.handler;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.ShareContent;
import com.umeng.socialize.SocializeException;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.common.Threads;
import com.umeng.socialize.media.ImageMedia;
import com.umeng.socialize.media.MusicMedia;
import com.umeng.socialize.media.VideoMedia;
import com.umeng.socialize.net.SocializeClient;
import com.umeng.socialize.net.UploadRequest;
import com.umeng.socialize.net.UploadResponse;
import com.umeng.socialize.utils.SocializeLog;
import com.umeng.socialize.utils.SocializeUtils;
import com.umeng.socialize.view.AuthDialog;

import java.io.File;
import java.util.Map;

public class RenrenSsoHandler extends BaseSsoHandler {
	private static final String TAG = "RenrenSsoHandler";
	private static final String AUTH_URL = "renr2/main?uid";
	/**
	 * Stays null until init runs, and every helper call in this class depends on that.
	 */
	private RenrenHelper helper = null;

	@Override
	public void init(Context context, PlatformConfig.Platform platform) {
		super.init(context, platform);
		this.helper = new RenrenHelper(context, SHARE_MEDIA.RENREN.toString());
	}

	@Override
	public void authorize(final UMAuthListener listener) {
		// With a stored login no dialog is shown, and the cached info is returned with action code
		// 0.
		if (this.helper.isLoggedIn()) {
			final Map info = this.helper.getUserInfo();
			Threads.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					listener.onComplete(SHARE_MEDIA.RENREN, 0, info);
				}
			});
		} else {
			Threads.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					// The dialog opens only while the activity is alive and not finishing;
					// otherwise the listener is told of an error.
					if ((RenrenSsoHandler.this.mActivityRef.get() != null)
							&& (!RenrenSsoHandler.this.mActivityRef
									.get().isFinishing())) {
						AuthDialog dialog = new AuthDialog(
								RenrenSsoHandler.this.mActivityRef
										.get(), SHARE_MEDIA.RENREN, new RenrenSsoHandler.ResultListener(
										listener));
						dialog.setUrl(AUTH_URL);
						dialog.show();
					} else if (listener != null) {
						listener.onError(SHARE_MEDIA.RENREN, 0,
								new IllegalStateException("activity is not available"));
					}
				}
			});
		}
	}

	@Override
	public void logout(final UMAuthListener listener) {
		// Stored login is cleared first; a non-null listener then gets action 1 and null info on
		// the UI thread.
		this.helper.logout();
		if (listener != null)
			Threads.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					listener.onComplete(RenrenSsoHandler.this
							.getPlatformInfo().getName(), 1, null);
				}
			});
	}

	@Override
	public int getRequestCode() {
		return 5661;
	}

	@Override
	public boolean isInstalled() {
		return this.helper.isInstalled();
	}

	/**
	 * Nothing is handled here; authorize gets its result through the dialog's ResultListener
	 * instead.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	}

	@Override
	public String getAppId() {
		return this.helper.getAppKey();
	}

	@Override
	public SHARE_MEDIA getPlatform() {
		return SHARE_MEDIA.RENREN;
	}

	/**
	 * Text and target URL are joined with no separator, so text "A" and URL "B" give "AB". The
	 * "pic" key holds an image file's absolute path, or the marker "music" or "video". Other
	 * media, null media or an image without a file leave "pic" unset. "at" and "location" are set
	 * to true for every call.
	 */
	public Bundle buildShareBundle(ShareContent content) {
		Bundle bundle = new Bundle();
		bundle.putString("media", SHARE_MEDIA.RENREN.toString());
		bundle.putString("title", "分享到人人");

		if (TextUtils.isEmpty(content.mTargetUrl))
			bundle.putString("txt", content.mText);
		else {
			bundle.putString("txt", content.mText + content.mTargetUrl);
		}
		if ((content.mMedia != null) && ((content.mMedia instanceof ImageMedia))) {
			File pic = ((ImageMedia) content.mMedia).getImageFile();
			if (pic != null)
				bundle.putString("pic", pic.getAbsolutePath());
		} else if ((content.mMedia != null)
				&& ((content.mMedia instanceof MusicMedia))) {
			bundle.putString("pic", "music");
		} else if ((content.mMedia != null)
				&& ((content.mMedia instanceof VideoMedia))) {
			bundle.putString("pic", "video");
		}

		bundle.putBoolean("at", true);

		bundle.putBoolean("location", true);

		return bundle;
	}

	/**
	 * Mutates and returns the same content. Text is overwritten from "txt", and a missing "pic"
	 * drops the media, so clearing the picture in the bundle removes it from the share.
	 */
	public ShareContent applyResult(ShareContent content, Bundle bundle) {
		content.mText = bundle.getString("txt");
		if (bundle.getString("pic") == null)
			content.mMedia = null;
		return content;
	}

	@Override
	public boolean isShareSupported() {
		return true;
	}

	/**
	 * Needs the Renren app installed and a version string ordered after "5.9.3" by
	 * String.compareTo, which compares character by character, not as numbers.
	 */
	public boolean isVersionSupported(Context context) {
		String ver = SocializeUtils.getAppVersion("com.renren.mobile.android",
				context);

		return (SocializeUtils.isAppInstalled("com.renren.mobile.android",
				context))
				&& (ver != null)
				&& (ver.compareTo("5.9.3") > 0);
	}

	// Sends the Renren token to the server on a background thread.
	private void uploadToken(final Map<String, String> info)
			throws SocializeException {
		// Work runs off the calling thread, so failures are only logged and never reach the
		// caller.
		new Thread(new Runnable() {
			@Override
			public void run() {
				UploadRequest request = new UploadRequest(RenrenSsoHandler.this
						.getContext());
				request.addParam("to", "renren");
				// Each value is read from the info map by key; a missing key passes null to
				// addParam.
				request.addParam("usid", (String) info.get("uid"));
				request.addParam("access_token",
						(String) info.get("access_token"));
				request.addParam("refresh_token",
						(String) info.get("refresh_token"));
				request.addParam("expires_in", (String) info.get("expires_in"));
				UploadResponse response = SocializeClient
						.execute(request);
				if (response == null) {
					SocializeLog.error("fail to upload sina token");
					return;
				}
				if (!response.isSuccess())
					SocializeLog
							.error("fail to upload sina token = "
									+ response.message);
			}
		}).start();
	}

	/**
	 * Wraps the caller's listener so that a successful dialog login is stored in the helper; a
	 * null caller listener is allowed.
	 */
	class ResultListener implements UMAuthListener {
		private UMAuthListener listener = null;

		ResultListener(UMAuthListener listener) {
			this.listener = listener;
		}

		@Override
		public void onError(SHARE_MEDIA platform, int action, Throwable t) {
			if (this.listener != null)
				this.listener.onError(platform, action, t);
		}

		@Override
		public void onCancel(SHARE_MEDIA platform, int action) {
			if (this.listener != null)
				this.listener.onCancel(platform, action);
		}

		@Override
		public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> info) {
			// Saving happens even when no listener was given, and before the caller is notified.
			RenrenSsoHandler.this.helper.setUserInfo(info).save();

			if (this.listener != null)
				this.listener.onComplete(platform, action, info);
		}

	}
}
