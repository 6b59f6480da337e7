/*
 * Connects the share framework to LinkedIn's REST API. Authorization runs through the
 * SessionManager, and its token is persisted in an OAuthTokenStore. Profile reads and share posts
 * go through ApiHelper against fixed URLs. share checks that the client is installed, authorizes
 * first when the session is not valid and then calls itself again, and finally builds a JSON body
 * in shareMedia. getUserInfo likewise authorizes before fetching the profile and flattens it with
 * parseProfile. Auth and network steps need a live Activity from activityHolder; without one they
 * return early or report an error, and several failure callbacks are posted to the main thread
 * through WorkQueue.
 */
package com.umeng.socialize.handler;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.umeng.socialize.Config;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.ShareContent;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SharePlatform;
import com.umeng.socialize.common.ResourceHelper;
import com.umeng.socialize.common.WorkQueue;
import com.umeng.socialize.linkin.ApiHelper;
import com.umeng.socialize.linkin.LISession;
import com.umeng.socialize.linkin.SessionManager;
import com.umeng.socialize.linkin.listeners.ApiListener;
import com.umeng.socialize.linkin.listeners.ApiResponse;
import com.umeng.socialize.linkin.listeners.AuthListener;
import com.umeng.socialize.linkin.response.LIApiError;
import com.umeng.socialize.linkin.response.LinkinError;
import com.umeng.socialize.linkin.utils.Scope;
import com.umeng.socialize.media.LinkedInShareContent;
import com.umeng.socialize.utils.Logger;
import com.umeng.socialize.utils.PackageUtils;
import com.umeng.socialize.utils.SocializeUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class LinkedInShareHandler extends BaseShareHandler {
    private static final String TAG = LinkedInShareHandler.class
            .getSimpleName();
    // URLs for LinkedIn API calls
    private static final String SHARE_URL = "https://api.linkedin.com/v1/people/~/shares";
    /**
     * Asks the API for a fixed field list; parseProfile keeps only some of these fields.
     */
    private static final String PROFILE_URL =
            "https://api.linkedin.com/v1/people/~:(id,first-name,last-name,maiden-name,"
                    + "formatted-name,phonetic-first-name,phonetic-last-name,formatted-phonetic-name,"
                    + "headline,location,industry,current-share,num-connections,num-connections-capped,summary,"
                    + "specialties,positions,picture-url,picture-urls::(original),"
                    + "site-standard-profile-request,api-standard-profile-request)";
    /**
     * Used both for the install check and as the target of the download page when the client is
     * missing.
     */
    private static final String LINKEDIN_PACKAGE = "com.linkedin.android";

    private SessionManager authHelper;
    /**
     * Static, so every handler instance shares one ApiHelper; each init call reassigns it.
     */
    private static ApiHelper linkedInApi;
    private OAuthTokenStore tokenStore;

    /**
     * Mode 0 asks for the basic profile plus sharing and mode 1 for the full profile plus sharing.
     * Any other value falls back to the same scope as 0, e.g. 5 gives the basic profile.
     */
    private static Scope getScope(int mode) {
        if (mode == 0) {

            return Scope.build(Scope.PERMISSION_BASIC_PROFILE,
                    Scope.PERMISSION_SHARE);

        } else if (mode == 1) {
            return Scope.build(Scope.PERMISSION_FULL_PROFILE,
                    Scope.PERMISSION_SHARE);
        } else {
            return Scope.build(Scope.PERMISSION_BASIC_PROFILE,
                    Scope.PERMISSION_SHARE);
        }
    }

    /**
     * Set in init from Config.LinkedInProfileScope and passed to authHelper on every authorize
     * call.
     */
    private Scope scope;

    @Override
    public boolean isAuthorized() {
        // tokenStore is created in init, so init must run before this is called.
        return tokenStore.isAuthorized();
    }

    @Override
    public boolean isAuthSupported() {
        return true;
    }

    @Override
    public void init(Context context, PlatformConfig.Platform platform) {
        super.init(context, platform);
        authHelper = SessionManager.getInstance(context);
        linkedInApi = ApiHelper.getInstance(context);
        scope = getScope(Config.LinkedInProfileScope);
        // The token store is keyed by the platform name, so saved tokens are found again under
        // that name.
        tokenStore = new OAuthTokenStore(context, platform.getName().toString());
    }

    @Override
    public void getUserInfo(final UMAuthListener listener) {
        // Authorizes every time before the profile request, so the profile is only fetched after a
        // fresh auth success.
        authorize(new UMAuthListener() {
            @Override
            public void onComplete(SharePlatform type, int code, Map<String, String> info) {
                // The profile request is moved off the calling thread through WorkQueue.runInBack.
                WorkQueue.runInBack(new Runnable() {
                    @Override
                    public void run() {
                        // The activity may have gone while auth ran; in that case this returns
                        // without calling the listener at all.
                        if (activityHolder.get() == null || activityHolder.get().isFinishing()) {
                            return;
                        }
                        linkedInApi.getRequest(activityHolder.get(), PROFILE_URL,
                                new ApiListener() {
                                    @Override
                                    public void onApiSuccess(ApiResponse apiResponse) {
                                        JSONObject profile = apiResponse.getResponseDataAsJson();
                                        Map<String, String> result = parseProfile(profile);
                                        // Success uses code 0, while errors and cancel on this
                                        // path use code 2.
                                        listener.onComplete(SharePlatform.LINKEDIN, 0, result);
                                    }

                                    @Override
                                    public void onApiError(LIApiError apiError) {
                                        listener.onError(SharePlatform.LINKEDIN, 2, new Throwable(apiError.getMessage()));
                                    }
                                });
                    }
                });
            }

            @Override
            public void onError(SharePlatform type, int code, Throwable t) {
                listener.onError(SharePlatform.LINKEDIN, 2, t);
            }

            @Override
            public void onCancel(SharePlatform t, int code) {
                listener.onCancel(SharePlatform.LINKEDIN, 2);
            }
        });

    }

    /**
     * Flattens the profile JSON into string pairs. optString gives "" for a missing key, so
     * firstName, lastName, screen_name, headline, uid and profile_image_url are always present.
     * Location keys are added only when a location object exists, and the country code only when
     * it has a country. For example, {"id":"7","location":{"name":"Paris"}} gives uid "7",
     * location_name "Paris", no location_country_code and an empty firstName.
     */
    private Map<String, String> parseProfile(JSONObject profile) {

        Map<String, String> info = new HashMap<String, String>();
        info.put("firstName", profile.optString("firstName"));
        info.put("lastName", profile.optString("lastName"));
        info.put("screen_name", profile.optString("formattedName"));
        info.put("headline", profile.optString("headline"));
        info.put("uid", profile.optString("id"));
        JSONObject optJSONObject = profile.optJSONObject("location");
        if (null != optJSONObject) {

            JSONObject country = optJSONObject.optJSONObject("country");
            if (null != country) {
                info.put("location_country_code", country.optString("code"));
            }
            info.put("location_name", optJSONObject.optString("name"));
        }
        info.put("profile_image_url", profile.optString("pictureUrl"));
        optJSONObject = profile.optJSONObject("positions");
        if (null != optJSONObject) {
            // Positions are passed on as raw JSON text, not broken into fields.
            info.put("positions", optJSONObject.toString());
        }

        return info;
    }

    @Override
    public String getVersion() {
        return "1.1.4";
    }

    @Override
    public void authorize(final UMAuthListener listener) {
        // With no live activity, this returns after telling the listener of an error.
        final Context context = activityHolder.get();
        if (context == null || activityHolder.get().isFinishing()) {
            listener.onError(SharePlatform.LINKEDIN, 0, new IllegalStateException("activity is not available"));
            return;
        }
        // Starts the auth flow with the scope chosen in init; results come back through
        // onActivityResult, which forwards them to authHelper.
        authHelper.init(activityHolder.get(), scope,
                new AuthListener() {
                    @Override
                    public void onAuthSuccess() {
                        // Built from the session on the callback thread before posting, and holds
                        // access_token plus expire_on as a decimal string.
                        final HashMap<String, String> result = buildTokenMap(
                                authHelper.getSession());
                        WorkQueue.runInMain(new Runnable() {

                            @Override
                            public void run() {
                                Bundle bundle = new Bundle();
                                bundle.putString("access_token", authHelper
                                        .getSession().getAccessToken().getValue());
                                // The bundle stores the expiry under expires_in, while the map
                                // given to the listener calls it expire_on.
                                bundle.putLong("expires_in", authHelper
                                        .getSession().getAccessToken().getExpiresOn());
                                // The token is read and saved before the listener runs, so
                                // isAuthorized already reflects it inside onComplete.
                                tokenStore.readBundle(bundle);
                                tokenStore.save();

                                listener.onComplete(SharePlatform.LINKEDIN,
                                        0, result);
                            }
                        });
                    }

                    @Override
                    public void onAuthError(final LinkinError error) {
                        WorkQueue.runInMain(new Runnable() {
                            @Override
                            public void run() {
                                listener.onError(SharePlatform.LINKEDIN,
                                        0, new Throwable(error.toString()));
                            }
                        });
                    }
                });
    }

    /**
     * Returns a raw HashMap with two string entries; the expiry is turned into text with
     * String.valueOf.
     */
    private HashMap buildTokenMap(LISession session) {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("access_token", session.getAccessToken().getValue());
        map.put("expire_on", String.valueOf(session.getAccessToken().getExpiresOn()));
        return map;
    }

    @Override
    public void logout(final UMAuthListener listener) {

        // Clears both the in-memory session and the stored token; the listener then gets code 1
        // with null data on the main thread.
        authHelper.clearSession();
        tokenStore.clear2();
        WorkQueue.runInMain(new Runnable() {
            @Override
            public void run() {
                listener.onComplete(SharePlatform.LINKEDIN, 1, null);
            }
        });
    }

    @Override
    public boolean share(final ShareContent content, final UMShareListener listener) {

        // isAppInstalled may already have shown a toast; a failure to open the download page is
        // only printed, and the error is still posted.
        if (!isAppInstalled(getPlatform())) {
            try {
                SocializeUtils.openDownloadPage(activityHolder.get(), LINKEDIN_PACKAGE);
            } catch (Exception e) {
                e.printStackTrace();
            }
            WorkQueue.runInMain(new Runnable() {
                @Override
                public void run() {
                    listener.onError(getPlatform()
                            .getName(), new Throwable("no client"));
                }
            });
            return false;
        }

        if (!authHelper.getSession().isValid()) {
            // Without a valid session, authorize first and then share again.
            authorize(new UMAuthListener() {
                @Override
                public void onComplete(SharePlatform type, int code,
                                       Map<String, String> info) {
                    // Calls share again with the same arguments, which repeats the install and
                    // session checks before posting.
                    share(content, listener);
                }

                @Override
                public void onError(SharePlatform type, int code, Throwable t) {
                    // Auth errors and cancels are forwarded under the type that authorize
                    // reported, without its code.
                    listener.onError(type, t);
                }

                @Override
                public void onCancel(SharePlatform t, int code) {
                    listener.onCancel(t);
                }
            });
            // Returns false here; the real result arrives later through the listener.
            return false;
        }

        LinkedInShareContent shareMedia = new LinkedInShareContent(content);
        return shareMedia(shareMedia, listener);
    }

    private boolean isAppInstalled(PlatformConfig.Platform plat) {
        if (!PackageUtils.isAppInstalled(LINKEDIN_PACKAGE, getContext())) {
            StringBuilder sb = new StringBuilder();
            // The message is built from the platform's showWord string resource between two fixed
            // words.
            sb.append("请安装").append(ResourceHelper.getString(getContext(), plat.getName().getSnsPlatform().showWord)).append("客户端");
            Logger.warn(sb.toString());
            if (Config.IsToastTip) {
                Toast.makeText(getContext(),
                        sb, Toast.LENGTH_LONG).show();
            }
            return false;
        }
        return true;
    }

    @Override
    public boolean isInstalled() {
        return isAppInstalled(getPlatform());
    }


    /**
     * Builds the JSON share body and posts it. An image must be URL media, or an error is posted
     * and nothing is sent. Music and then video replace the target URL and, when they have a
     * thumb, the image. Video is applied last, so with both set the video URL wins.
     */
    public boolean shareMedia(LinkedInShareContent media, final UMShareListener listener) {
        JSONObject shareContent = null;
        String title = media.getTitle();
        String comment = media.getText();
        String description = media.getDescription();
        String image = null;

        if (media.getImage() != null) {
            if (!media.getImage().isUrlMedia()) {

                WorkQueue.runInMain(new Runnable() {
                    @Override
                    public void run() {
                        listener.onError(SharePlatform.LINKEDIN,
                                new Throwable("领英分享图片，图片必须要为网络图片 "));
                    }
                });
                return false;
            }
            image = media.getImage().toUrl();
        }

        String url = media.getTargetUrl();
        if (media.getMusic() != null) {
            url = media.getMusic().toUrl();
            if (media.getMusic().getThumbImage() != null) {
                image = media.getMusic().getThumbImage().toUrl();
            }
        }
        if (media.getVideo() != null) {
            url = media.getVideo().toUrl();
            if (media.getVideo().getThumbImage() != null) {
                image = media.getVideo().getThumbImage().toUrl();
            }
        }
        // content carries the link preview; shareContent is the request body that wraps it.
        JSONObject content = new JSONObject();
        shareContent = new JSONObject();
        try {

            shareContent.put("comment", comment);
            shareContent.put("comment", comment);
            content.put("title", title);
            content.put("description", description);
            content.put("submitted-url", url);
            content.put("submitted-image-url", image);

            // The link block is attached only when there is a URL; otherwise the post carries only
            // the comment and visibility.
            if (!TextUtils.isEmpty(url)) {
                shareContent.put("content", content);
            }

            JSONObject visibility = new JSONObject();
            // LinkedInShareCode 0 gives "anyone" and 1 gives "connections-only"; any other value
            // leaves visibility as an empty object.
            if (Config.LinkedInShareCode == 0) {
                visibility.put("code", "anyone");
            } else if (Config.LinkedInShareCode == 1) {

                visibility.put("code", "connections-only");
            }

            shareContent.put("visibility", visibility);
        } catch (final JSONException exception) {
            WorkQueue.runInMain(new Runnable() {
                @Override
                public void run() {
                    listener.onError(SharePlatform.LINKEDIN, new Throwable(exception
                            .getMessage()));
                }
            });
        }

        // Without a live activity this returns false and the listener is not called.
        if (this.activityHolder.get() == null || activityHolder.get().isFinishing()) {
            return false;
        }

        linkedInApi.postRequest(this.activityHolder.get(), SHARE_URL, shareContent,
                new ApiListener() {
                    @Override
                    public void onApiSuccess(ApiResponse apiResponse) {
                        listener.onResult(SharePlatform.LINKEDIN);
                    }

                    @Override
                    public void onApiError(LIApiError apiError) {
                        // Prefers the server's error message and falls back to the exception
                        // message when no error response was parsed.
                        String errorMessage = null;
                        if (apiError.getErrorResponse() == null) {
                            errorMessage = apiError.getMessage();
                        } else {
                            errorMessage = apiError.getErrorResponse().getErrorMessage();
                        }
                        listener.onError(SharePlatform.LINKEDIN,
                                new Throwable(errorMessage));
                    }
                });
        // Always false; success or failure is reported only through the ApiListener above.
        return false;
    }


    @Override
    public int getRequestCode() {
        // The request code this handler reports for its activity results.
        return 3672;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results arriving after the activity has gone are dropped and not passed to authHelper.
        if (activityHolder.get() == null || activityHolder.get().isFinishing()) {
            return;
        }
        authHelper.onActivityResult(requestCode, resultCode, data);
    }
}
