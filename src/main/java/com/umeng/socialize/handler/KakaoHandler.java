/*
 * Handles login, profile lookup and posting through the com.kakao SDK, and keeps the session in an
 * OAuthTokenStore named after the platform. init stores the config, builds the redirect URI from
 * the app id and registers a provider of the activity and context. share and fetchUserProfile
 * first check the stored session; if it is not valid they call authorize and run themselves again
 * when it completes. authorize gets an authorization code and exchanges it for tokens on a
 * background thread via requestAccessToken. It then saves the tokens and reports on the main
 * thread. Before each SDK call that needs the session, restoreSession loads the stored tokens into
 * the SDK.
 */
package com.umeng.socialize.handler;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import com.kakao.auth.authorization.authcode.AuthorizationCode;
import com.umeng.socialize.Config;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.ShareContent;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.ShareMedia;
import com.umeng.socialize.common.ResourceHelper;
import com.umeng.socialize.common.WorkQueue;
import com.umeng.socialize.media.ImageMedia;
import com.umeng.socialize.media.OAuthTokenStore;
import com.umeng.socialize.utils.AppUtils;
import com.umeng.socialize.utils.MarketUtils;
import com.umeng.socialize.utils.SocialLog;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class KakaoHandler extends BaseShareHandler {
	public static final String kakaoPackage = "";
	public static final String redirectSuffix = "://oauth";
	/**
	 * Created only in init, so isAuthorized, share, fetchUserProfile and restoreSession need init
	 * to have run first.
	 */
	private OAuthTokenStore tokenStore;
	public PlatformConfig.Kakao kakaoConfig = null;
	/**
	 * Replaced on every authorize call, and the new client is also passed to
	 * com.kakao.auth.i.a().a(...) before its listener is set.
	 */
	private com.kakao.auth.authorization.authcode.b_2 authCodeClient;
	private String redirectUri;

	@Override
	public void init(Context context, PlatformConfig.Platform p) {
		super.init(context, p);
		kakaoConfig = (PlatformConfig.Kakao) p;
		tokenStore = new OAuthTokenStore(context.getApplicationContext(),
				((PlatformConfig.Kakao) p).getName().toString());
		redirectUri = ((PlatformConfig.Kakao) p).id + redirectSuffix;

		// The provider reads activityHolder each time it is asked, so the SDK gets the current
		// activity rather than the one present during init.
		com.kakao.auth.h.a(new com.kakao.auth.g() {
			@Override
			public com.kakao.auth.e_2 a() {
				return new com.kakao.auth.e_2() {
					@Override
					public Activity a() {
						return activityHolder.get();
					}

					@Override
					public Context b() {
						return context.getApplicationContext();
					}
				};
			}

		});
		com.kakao.auth.i.a().a(((PlatformConfig.Kakao) p).id);
	}

	@Override
	public boolean isAuthorized() {
		return tokenStore.isSessionValid();
	}

	@Override
	public boolean share(final ShareContent shareContent,
			final UMShareListener listener) {

		// Every branch returns false. The real outcome reaches the caller only through the
		// listener: right away, after login, or from the SDK callbacks in shareToKakao.
		if (!checkInstalled(getPlatform())) {
			try {
				MarketUtils.openMarket(activityHolder.get(),
						kakaoPackage);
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
		} else if (!tokenStore.isSessionValid()) {

			// After a successful login share runs again, and authorize saves the tokens before it
			// calls onComplete. Login errors and cancels are passed to the share listener.
			authorize(new UMAuthListener() {
				@Override
				public void onComplete(ShareMedia media, int code,
						Map<String, String> info) {
					share(shareContent, listener);
				}

				@Override
				public void onError(ShareMedia media, int code,
						Throwable e) {
					listener.onError(media, e);
				}

				@Override
				public void onCancel(ShareMedia media, int code) {
					listener.onCancel(media);
				}
			});
		} else {
			shareToKakao(shareContent, listener);
		}

		return false;
	}

	private boolean checkInstalled(PlatformConfig.Platform platform) {
		boolean isInstall = AppUtils.isAppInstalled(kakaoPackage, getContext());

		if (!isInstall) {
			StringBuilder tip = new StringBuilder();
			tip.append("");
			tip.append(ResourceHelper.getString(getContext(),
					platform.getName().toPlatformInfo().labelKey));
			tip.append("");
			SocialLog
					.e(tip.toString());
			if (Config.IsToastTip) {
				Toast.makeText(getContext(), tip, Toast.LENGTH_LONG)
						.show();
			}

			return false;
		}

		return true;

	}

	@Override
	public boolean isAuthSupported() {
		return true;
	}

	@Override
	public void authorize(final UMAuthListener listener) {
		// Config.KaKaoLoginType picks the login route: 0 gives KAKAO_TALK, 1 gives KAKAO_STORY,
		// and any other value, such as 2 or -1, falls back to KAKAO_ACCOUNT.
		com.kakao.auth.c_2 authType = (Config.KaKaoLoginType == 0 ? com.kakao.auth.c_2.KAKAO_TALK
				: (Config.KaKaoLoginType == 1 ? com.kakao.auth.c_2.KAKAO_STORY
						: com.kakao.auth.c_2.KAKAO_ACCOUNT));

		final com.kakao.auth.authorization.authcode.a_2 param = new com.kakao.auth.authorization.authcode.a_2(
				activityHolder.get(), kakaoConfig.id, redirectUri);
		// Sets approval_type to INDIVIDUAL, the same value that requestAccessToken later sends
		// with the token request.
		param.a("approval_type",
				com.kakao.auth.b_2.INDIVIDUAL.toString());

		authCodeClient = com.kakao.auth.authorization.authcode.b_2
				.a(param, authType, activityHolder.get());
		com.kakao.auth.i.a().a(authCodeClient);

		authCodeClient
				.a(new com.kakao.auth.authorization.b_2.a_2() {
					@Override
					public void a(final com.kakao.auth.authorization.a_2 result) {
						// The result checks run in order and the first one that holds decides the
						// outcome: go on to the token exchange, cancel, error with the result's
						// message, or a generic error.
						if (result.b()) {
							final AuthorizationCode code = AuthorizationCode
									.a(result.h());

							// The token exchange runs off the main thread, and its outcome is
							// posted back with runOnMain, so tokenStore and the listener are
							// touched on the main thread.
							WorkQueue.runInBackground(new Runnable() {
								@Override
								public void run() {
									try {
										final com.kakao.auth.authorization.a_2 tokenResult = requestAccessToken(code.b());
										WorkQueue.runOnMain(new Runnable() {
											
											@Override
											public void run() {
												if (tokenResult.b()) {
													 // uid holds the same code string given to
													 // requestAccessToken, and expires_in holds the
													 // expiry number turned into text. The same map goes
													 // both to tokenStore and to onComplete.
													 Map<String, String> map = new HashMap<String, String>();
													 map.put("uid", code.b());
													 map.put("access_token", tokenResult.i().b());
													 map.put("refesh_token", tokenResult.i().c());
													 map.put("expires_in", tokenResult.i().f()+"");
													 // The save happens before onComplete, so a caller
													 // that reacts to it, such as the retry in share or
													 // fetchUserProfile, works with the new session.
													 tokenStore.updateFromMap(map).save(); 
													 listener.onComplete(ShareMedia.KAKAO, 0,
													 map);
												} else if (tokenResult.c()) {
													 listener.onCancel(ShareMedia.KAKAO, 0);
												} else if (tokenResult.e()) {
													 listener.onError(ShareMedia.KAKAO, 0,new Throwable(
													 tokenResult.j()));
												} else {
												 listener.onError(ShareMedia.KAKAO, 0,
												 new Throwable("unkonw error"));
												 }
											}
										});
									} catch (Exception e) {
										e.printStackTrace();
									}
								}
							});
						} else if (result.c()) {
							listener.onCancel(ShareMedia.KAKAO, 0);
						} else if (result.e()) {
							listener.onError(ShareMedia.KAKAO, 0, new Throwable(
									result.j()));
						} else {
							listener.onError(ShareMedia.KAKAO, 0, new Throwable(
									"unkonw error"));
						}
					}
				});

		authCodeClient.e();
	}

	/**
	 * Turns SDK failures into results instead of throwing. An SDK exception with code 400 or 401
	 * goes through a_2.c(e.b()), for example a 401. Any other code, such as 500, goes through
	 * a_2.d(e.b()), and any other Exception goes through a_2.d with its message.
	 */
	public com.kakao.auth.authorization.a_2 requestAccessToken(
			String code) throws Exception {
		com.kakao.auth.authorization.a_2 result = null;

		try {
			try {
				result = com.kakao.auth.a.a_2.a(activityHolder.get(),
						kakaoConfig.id, redirectUri, code,
						null, com.kakao.auth.b_2.INDIVIDUAL.toString());
			} catch (com.kakao.c.b.a_2 e) {
				switch (e.c()) {
				case 400:
				case 401:
					result = com.kakao.auth.authorization.a_2
							.c(e.b());
					break;

				default:
					result = com.kakao.auth.authorization.a_2
							.d(e.b());
					break;
				}
			} catch (Exception e) {
				result = com.kakao.auth.authorization.a_2
						.d(e.getMessage());
			}
		} catch (Throwable e) {
			throw e;
		}

		return result;

	}

	@Override
	public void logout(final UMAuthListener listener) {
		// Both outcomes are reported on the main thread with action code 1.
		if (tokenStore != null) {
			tokenStore.clear();
			WorkQueue.runOnMain(new Runnable() {
				@Override
				public void run() {
					listener.onComplete(ShareMedia.KAKAO, 1, null);
				}
			});
		} else {
			WorkQueue.runOnMain(new Runnable() {
				@Override
				public void run() {
					listener.onError(ShareMedia.KAKAO, 1,
							new Throwable("kakaoSharepreference = null"));
				}
			});
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Every activity result is forwarded to the SDK, with no filtering on requestCode.
		com.kakao.auth.i.a().a(requestCode, resultCode, data);
	}

	@Override
	public int getRequestCode() {
		return 5670;
	}

	/**
	 * Loads the stored access token, refresh token and expiry into the SDK; both Date arguments
	 * are built from getExpiresIn().
	 */
	private void restoreSession() {
		com.kakao.auth.i.a().a(
				new com.kakao.auth.authorization.a.a_2(
						tokenStore.getAccessToken(),
						tokenStore.getRefreshToken(),
						new Date(tokenStore.getExpiresIn()), new Date(
								tokenStore.getExpiresIn())));
	}

	@Override
	public void fetchUserProfile(final UMAuthListener listener) {

		// Without a valid session, the profile request waits for authorize and then runs this
		// method again. Login errors and cancels are reported with action code 2, the code used by
		// every profile callback.
		if (!tokenStore.isSessionValid()) {
			authorize(new UMAuthListener() {
				@Override
				public void onComplete(ShareMedia platform, int action,
						Map<String, String> data) {
					fetchUserProfile(listener);
				}

				@Override
				public void onError(ShareMedia platform, int action, Throwable t) {
					listener.onError(platform, 2, t);
				}

				@Override
				public void onCancel(ShareMedia platform, int action) {
					listener.onCancel(platform, 2);
				}
			});
			return;
		}

		restoreSession();

		// Each SDK callback makes one listener call. Only the profile result leads to onComplete,
		// and its map carries screen_name and profile_image_url.
		com.kakao.b.a_2.a(
				new com.kakao.b.b.a_2<com.kakao.b.d.e_2>() {
					@Override
					public void a(com.kakao.c.a_2 errorResult) {
						listener.onError(ShareMedia.KAKAO, 2,
								new Throwable(errorResult.b()));
					}

					@Override
					public void a() {
						listener.onError(ShareMedia.KAKAO, 2, new Throwable(
								"onNotSignedUp"));
					}

					@Override
					public void b() {
						listener.onError(ShareMedia.KAKAO, 2, new Throwable(
								"not KakaoStory user"));
					}

					@Override
					public void a(com.kakao.b.d.e_2 result) {
						Map<String, String> map = new HashMap<String, String>();
						map.put("screen_name", result.a());
						map.put("profile_image_url", result.b());
						listener.onComplete(ShareMedia.KAKAO, 2, map);

					}

					@Override
					public void b(com.kakao.c.a_2 errorResult) {
						listener.onError(ShareMedia.KAKAO, 2,
								new Throwable(errorResult.b()));
					}
				});
	}

	@Override
	public boolean isInstalled() {
		return checkInstalled(getPlatform());
	}

	/**
	 * Chooses what to post from the content. A non-empty target URL comes before media, an
	 * ImageMedia is sent as a one-file list, other media as its toUrl() link, and with neither
	 * only the text is sent. Each form is posted PUBLIC with the same trailing arguments. Every
	 * path returns false, and results arrive through callback.
	 */
	public boolean shareToKakao(final ShareContent shareContent,
			final UMShareListener listener) {
		com.kakao.b.b.a_2<com.kakao.b.d.a.b_2> callback = new com.kakao.b.b.a_2<com.kakao.b.d.a.b_2>() {
			@Override
			public void a(com.kakao.c.a_2 errorResult) {
				listener.onError(ShareMedia.KAKAO, new Throwable(
						errorResult.b()));
			}

			@Override
			public void a(com.kakao.b.d.a.b_2 result) {
				listener.onResult(ShareMedia.KAKAO);
			}

			@Override
			public void a() {
				listener.onError(ShareMedia.KAKAO,
						new Throwable("onNotSignedUp"));
			}

			@Override
			public void b() {
				listener.onError(ShareMedia.KAKAO, new Throwable(
						"onNotKakaoStoryUser"));
			}
		};

		// The stored session is loaded into the SDK before any post call is made.
		restoreSession();

		if (!TextUtils.isEmpty(shareContent.mTargetUrl)) {
			try {
				com.kakao.b.a_2.a(callback, shareContent.mTargetUrl,
						shareContent.mText,
						com.kakao.b.c.j.a_2.PUBLIC, true, "",
						"", "", "");
			} catch (final com.kakao.e.a_2 exception) {
				// An SDK exception thrown at call time is reported to the listener on the main
				// thread.
				WorkQueue.runOnMain(new Runnable() {
					@Override
					public void run() {
						listener.onError(ShareMedia.KAKAO,
								new Throwable(exception.getMessage()));
					}
				});
				exception.printStackTrace();
			}
		} else if (shareContent.mMedia != null) {

			if (shareContent.mMedia instanceof ImageMedia) {
				List<File> list = new ArrayList<File>();
				list.add(((ImageMedia) (shareContent.mMedia)).getFile());
				try {
					com.kakao.b.a_2.a(callback, list,
							shareContent.mText,
							com.kakao.b.c.j.a_2.PUBLIC, true, "",
							"", "", "");
				} catch (final com.kakao.e.a_2 exception) {
					WorkQueue.runOnMain(new Runnable() {
						@Override
						public void run() {
							listener.onError(ShareMedia.KAKAO,
									new Throwable(exception.getMessage()));
						}
					});
					exception.printStackTrace();
				}
			} else {
				try {
					com.kakao.b.a_2.a(callback,
							shareContent.mMedia.toUrl(),
							shareContent.mText,
							com.kakao.b.c.j.a_2.PUBLIC, true, "",
							"", "", "");
				} catch (final com.kakao.e.a_2 exception) {
					WorkQueue.runOnMain(new Runnable() {
						@Override
						public void run() {
							listener.onError(ShareMedia.KAKAO,
									new Throwable(exception.getMessage()));
						}
					});
				}
			}
		} else {
			try {
				com.kakao.b.a_2.a(callback,
						shareContent.mText, com.kakao.b.c.j.a_2.PUBLIC, true,
						"", "", "", "");
			} catch (final com.kakao.e.a_2 exception) {
				WorkQueue.runOnMain(new Runnable() {
					@Override
					public void run() {
						listener.onError(ShareMedia.KAKAO,
								new Throwable(exception.getMessage()));
					}
				});
			}
		}
		return false;
	}
}
