/*
 * Shares text and an optional image by building an ACTION_SEND intent aimed at one fixed package
 * and activity, and starting it from the activity held by the base handler. share first calls
 * checkInstalled, which logs the platform label and may show a toast when the client is missing.
 * On that path share tries to open the market and reports a "no client" error. Otherwise
 * startShare wraps the content, launches the intent and reports the outcome to the listener on the
 * main thread.
 */
package com.umeng.socialize.handler;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.Toast;

import com.umeng.socialize.Config;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.ShareContent;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.ShareMedia;
import com.umeng.socialize.common.ResourceHelper;
import com.umeng.socialize.common.WorkQueue;
import com.umeng.socialize.media.GooglePlusShareContent;
import com.umeng.socialize.media.ImageMedia;
import com.umeng.socialize.utils.AppUtils;
import com.umeng.socialize.utils.MarketUtils;
import com.umeng.socialize.utils.SocialLog;

public class GooglePlusHandler extends BaseShareHandler {

	/**
	 * setClassName in startShare sends the intent straight to this package and activity instead of
	 * through a chooser.
	 */
	private static final String googlePlusPackage = "com.google.android.apps.plus";
	private static final String gatewayActivity = "com.google.android.libraries.social.gateway.GatewayActivity";

	@Override
	public void init(Context context, PlatformConfig.Platform p) {
		super.init(context, p);
	}

	@Override
	public boolean isAuthSupported() {
		return true;
	}

	@Override
	public boolean share(final ShareContent shareContent, final UMShareListener listener) {

		// If the market launch fails, the failure is only printed, so the listener still gets the
		// error below and false is returned.
		if (!checkInstalled(getPlatform())) {

			try {
				MarketUtils.openMarket(activityHolder.get(), "com.admans.googleplus");
			} catch (Exception e) {
				e.printStackTrace();
			}
			WorkQueue.runOnMain(new Runnable() {
				@Override
				public void run() {
					listener.onError(getPlatform().getName(), new Throwable(
							"no client"));
				}
			});
			return false;
		} else {
			return startShare(new GooglePlusShareContent(shareContent), listener);
		}
	}

	private boolean checkInstalled(PlatformConfig.Platform platform) {
		boolean isInstall = AppUtils.isAppInstalled(googlePlusPackage, getContext());

		if (!isInstall) {
			StringBuilder tip = new StringBuilder();
			tip.append("");
			tip.append(ResourceHelper.getString(getContext(),
					platform.getName().toPlatformInfo().labelKey));
			tip.append("");
			SocialLog
					.e(tip.toString());
			// The toast appears only when Config.IsToastTip is set; the log entry is written
			// either way.
			if (Config.IsToastTip) {
				Toast.makeText(getContext(), tip, Toast.LENGTH_LONG)
						.show();
			}
			return false;
		}
		return true;
	}

	@Override
	public boolean isInstalled() {
		return checkInstalled(getPlatform());
	}

	public boolean startShare(GooglePlusShareContent shareBuilder,
			final UMShareListener listener) {
		Intent share = buildShareIntent(shareBuilder.getText(),
				shareBuilder.getImage());

		try {
			share.setClassName(googlePlusPackage, gatewayActivity);
			// With no live, non-finishing activity there is nothing to start the intent from, so
			// false is returned and the listener is never called.
			if (activityHolder.get() != null
					&& !activityHolder.get().isFinishing()) {
				activityHolder.get().startActivity(share);
			} else {
				return false;
			}
			// Success is reported as soon as the activity starts. Any exception from setClassName
			// or startActivity goes to onError, and true is still returned.
			WorkQueue.runOnMain(new Runnable() {
				@Override
				public void run() {
					listener.onResult(ShareMedia.GOOGLEPLUS);
				}
			});
		} catch (final Exception e) {
			WorkQueue.runOnMain(new Runnable() {
				@Override
				public void run() {
					listener.onError(ShareMedia.GOOGLEPLUS, e);
				}
			});

		}

		return true;
	}

	private static Intent buildShareIntent(String contentText,
			ImageMedia imageMedia) {
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("image/*;text/plain");

		// Null or empty text adds no extras; other text fills both the text and subject extras.
		if (!TextUtils.isEmpty(contentText)) {
			intent.putExtra(Intent.EXTRA_TEXT, contentText);
			intent.putExtra(Intent.EXTRA_SUBJECT, contentText);
		}
		if (imageMedia != null) {
			// The image is attached as a file URI built from ImageMedia.getFile().
			intent.putExtra(Intent.EXTRA_STREAM,
					Uri.fromFile(imageMedia.getFile()));
		}

		return intent;
	}

}
