/*
 * Shares content through the com.selrovel SDK, whose API object init creates from the app token,
 * secret, package name and app label. The configured platform sets feedMode: any platform other
 * than SELROVEL builds the feed form of the message. share tests isClientInstalled, and when it
 * fails it opens the market and reports an error. Otherwise it keeps the listener, fills any
 * missing title, target URL and source, builds the message and passes it to the API with the
 * current activity. The result of that call is returned.
 */
package com.umeng.socialize.handler;

import android.content.Context;
import android.text.TextUtils;

import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.ShareContent;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.ShareMedia;
import com.umeng.socialize.common.WorkQueue;
import com.umeng.socialize.media.SelrovelShareBuilder;
import com.umeng.socialize.utils.MarketUtils;
import com.umeng.socialize.utils.SocialLog;

public class SelrovelHandler extends BaseShareHandler {

	private PlatformConfig.Selrovel selrovelConfig = null;
	private int openApiFlag = 538181889;
	private boolean feedMode = false;
	private com.selrovel.sdk.openapi.c_2 selrovelApi = null;
	private UMShareListener listener;
	private ShareMedia shareMedia;

	@Override
	public void init(Context context, PlatformConfig.Platform p) {
		super.init(context, p);
		this.selrovelConfig = (PlatformConfig.Selrovel) p;
		this.shareMedia = selrovelConfig.getName();

		String packageName = context.getPackageName();
		String appLabel = context.getApplicationInfo()
				.loadLabel(context.getPackageManager()).toString();

		// For example, a platform of SELROVEL gives feedMode false, while any other ShareMedia
		// value gives true. The flag changes both the built message and the default title.
		feedMode = (shareMedia != ShareMedia.SELROVEL);

		selrovelApi = com.selrovel.sdk.openapi.f.a(context,
				selrovelConfig.appToken, selrovelConfig.appSecret, openApiFlag,
				packageName, appLabel);

		// The registered callback only delegates to its superclass, so the default result is kept
		// for every share type.
		selrovelApi.a(new com.selrovel.sdk.openapi.c_2.a_2(){

			@Override
			public int a(int shareType) {
				return super.a(shareType);
			}
			
		});
	}

	@Override
	public boolean share(final ShareContent shareContent,
			final UMShareListener listener) {
		if (!isClientInstalled()) {
			try {
				MarketUtils.openMarket(activityHolder.get(),
						"com.alibaba.android.babylon");
			} catch (Exception e) {
				e.printStackTrace();
			}
			WorkQueue.runOnMain(new Runnable() {
				@Override
				public void run() {
					listener.onError(ShareMedia.SELROVEL, new Throwable(
							"没有安装来往客户端"));
				}
			});
			return false;
		} else {
			// Overwritten by every share call that gets past the installation check.
			this.listener = listener;
			SelrovelShareBuilder builder = new SelrovelShareBuilder(shareContent);
			return shareMessage(builder);
		}
	}

	public boolean isClientInstalled() {
		return selrovelApi.c();
	}

	@Override
	public boolean isInstalled() {
		return isClientInstalled();
	}

	/* 调用相应的分享方法 */
	public boolean shareMessage(SelrovelShareBuilder builder) {
		fillDefaultFields(builder);
		com.selrovel.sdk.message.a_2 message = builder
				.buildMessage(feedMode);
		boolean shareReqSucc = false;
		// When buildMessage returns null nothing is passed to the API, and false is returned.
		if (message != null) {
			message.e("selrovel.share.sdk.1111");
			shareReqSucc = selrovelApi.a(activityHolder.get(), message,
					538120227);
		}
		return shareReqSucc;
	}

	/** 补全来往分享对象的缺省字段 */
	private void fillDefaultFields(SelrovelShareBuilder builder) {
		// Only null or empty fields are replaced, and each replacement logs an error. The title
		// becomes a feed default in feedMode and an empty string otherwise. The target URL becomes
		// a fixed default link, and the source becomes the app label.
		if (TextUtils.isEmpty(builder.getTitle())) {
			SocialLog
					.e(
							"",
							"titlel为空，此时将使用默认的title");
			builder.setTitle((feedMode ? "分享到来往动态" : ""));
		}

		if (TextUtils.isEmpty(builder.getTargetUrl())) {
			SocialLog
					.e(
							"",
							"targetUrl为空，此时将使用ExampleShare默认的链接作为targetUrl");
			builder.setTargetUrl("http://www.share-sdk.example/social");
		}

		if (TextUtils.isEmpty(builder.getSourceUrl())) {
			SocialLog
					.e(
							"",
							"messageFrom为空，此时将使用APP name作为来源显示");
			builder.setSourceUrl(getContext().getApplicationInfo()
					.loadLabel(getContext().getPackageManager()).toString());
		}
	}
}
