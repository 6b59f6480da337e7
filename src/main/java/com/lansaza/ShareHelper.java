/*
 * Wraps the UMShareAPI and ShareAction calls of a share SDK in static helpers, with no fields
 * beyond key constants. initPlatforms registers the app key and each platform's credentials from a
 * string map. The share board path turns d_2 items into board buttons and styles the board from a
 * ShareBoardStyle. A button tap resolves the item's name through getPlatformByName and calls
 * shareToPlatform, which fills a fresh ShareAction with media chosen by MediaType2 and sends it.
 * The authorization helpers delegate to UMShareAPI.get and supply default AuthListener2 instances
 * in two of the three cases.
 */
package com.lansaza;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.lansaza.listener.AuthListener2;
import com.lansaza.listener.ShareListener;
import com.lansaza.log.Logger;
import com.lansaza.log.ShareToast;
import com.lansaza.model.MediaType2;
import com.lansaza.model.ShareBoardStyle;
import com.lansaza.model.ShareContent2;
import com.umeng.socialize.Config;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.media.ad;
import com.umeng.socialize.media.ae;
import com.umeng.socialize.media.af;
import com.umeng.socialize.shareboard.b_2;
import com.umeng.socialize.shareboard.d_2;
import com.umeng.socialize.utils.ShareBoardlistener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ShareHelper {
    /**
     * Keys that initPlatforms looks up in its config map; a key that is absent passes null to the
     * matching PlatformConfig setter.
     */
    public static final String QQ_ID = "id_qq";
    public static final String QQ_KEY = "key_qq";
    public static final String SINA_KEY = "key_sina";
    public static final String SINA_SECRET = "secret_sina";
    public static final String TWITTER_KEY = "key_twitter";
    public static final String TWITTER_SECRET = "secret_twitter";
    public static final String WECHAT_ID = "id_wechat";
    public static final String WECHAT_SECRET = "secret_wechat";
    public static final String SELROVEL_TOKEN = "token_selrovel";
    public static final String SELROVEL_SECRET = "secret_selrovel";
    public static final String DING_ID = "id_ding";
    public static final String KAKAO_ID = "id_kakao";
    public static final String PINTEREST_ID = "id_pinterest";
    public static final String YIXIN_ID = "id_yixin";
    public static final String ALIPAY_ID = "id_alipay";

    public ShareHelper() {
    }

    /**
     * @param context    上下文参数
     * @param amapKey    app key passed to UMShareAPI.init
     * @param config     config map
     * @param showLog    log switch
     */
    public static void initPlatforms(Context context, String amapKey, Map<String, String> config, boolean showLog) {
        // config must not be null, since every setter call below reads from it.
        UMShareAPI.init(context, amapKey);
        // The SDK's debug flag and the local Logger both follow showLog, so the two kinds of log
        // output switch on and off together.
        Config.DEBUG = showLog;
        Logger.setEnabled(showLog);
        PlatformConfig.setAlipay(config.get(ALIPAY_ID));
        PlatformConfig.setDing(config.get(DING_ID));
        PlatformConfig.setKakao(config.get(KAKAO_ID));
        PlatformConfig.setSelrovel(config.get(SELROVEL_TOKEN), config.get(SELROVEL_SECRET));
        PlatformConfig.setPinterest(config.get(PINTEREST_ID));
        PlatformConfig.setQQZone(config.get(QQ_ID), config.get(QQ_KEY));
        PlatformConfig.setSinaWeibo(config.get(SINA_KEY), config.get(SINA_SECRET));
        PlatformConfig.setTwitter(config.get(TWITTER_KEY), config.get(TWITTER_SECRET));
        PlatformConfig.setWeixin(config.get(WECHAT_ID), config.get(WECHAT_SECRET));
        PlatformConfig.setYixin(config.get(YIXIN_ID));
    }

    /**
     * @param activity     context.
     * @param content      share content.
     * @param mediaType    media type.
     * @param showPlatform platforms configured to display.
     * @param listener     listener for share callback.
     * @param style        style of the ShareBoard.
     */
    public static void openShareBoardWithPlatforms(@NonNull Activity activity, @NonNull ShareContent2 content, MediaType2 mediaType, List<com.umeng.socialize.c.c_2> showPlatform, ShareListener listener, ShareBoardStyle style) {
        // Converts each platform through item.a() in list order and then reuses showShareBoard; a
        // null showPlatform list throws in the loop.
        List<d_2> shareItems = new ArrayList<>();
        for (com.umeng.socialize.c.c_2 item : showPlatform) {
            shareItems.add(item.a());
        }
        showShareBoard(activity, content, mediaType, shareItems, listener, style);
    }

    /**
     * @param activity    context
     * @param content     share content
     * @param mediaType   media type of the share content
     * @param shareItems  platform and buttons to display on ShareBoard
     * @param listener    listener for share callback
     */
    public static void openShareBoard(@NonNull Activity activity, @NonNull ShareContent2 content, MediaType2 mediaType, List<d_2> shareItems, ShareListener listener) {
        // Passes a null style, which showShareBoard replaces with a new ShareBoardStyle.
        showShareBoard(activity, content, mediaType, shareItems, listener, null);
    }

    /**
     * Uses one ShareAction for the board: it adds the buttons, sets the tap handler and callback,
     * copies the style into a b_2 and opens the board with it.
     */
    public static void showShareBoard(@NonNull final Activity activity, @NonNull final ShareContent2 content, MediaType2 mediaType, List<d_2> shareItems, final ShareListener listener, ShareBoardStyle style) {
        ShareAction action = new ShareAction(activity);
        if (style == null) {
            style = new ShareBoardStyle();
        }
        // A null shareItems list throws inside addBoardButtons before any callback is set.
        addBoardButtons(action, shareItems);

        // The tap handler forwards this listener as given, possibly null; shareToPlatform then
        // supplies its own default ShareListener.
        final ShareListener platformListener = listener;
        // set listener for ShareBoard button taps.
        action.setShareboardclickCallback(new ShareBoardlistener() {
            @Override
            public void a(d_2 snsPlatform, com.umeng.socialize.c.c_2 share_media) {
                if (share_media == null) {
                    share_media = snsPlatform.f;
                }
                // an empty keyword means the platform is not supported.
                if (TextUtils.isEmpty(snsPlatform.a)) {
                    ShareToast.show(activity, ShareResources.StringIds.lansaza_not_support_this_platform);
                } else {
                    // The platform comes from the button's name, not from share_media; a name that
                    // matches nothing in getPlatformByName reaches shareToPlatform as a null
                    // platform.
                    ShareHelper.shareToPlatform(activity, content, mediaType, ShareHelper.getPlatformByName(snsPlatform.a), platformListener);
                }
            }
        });

        // With no listener given, a ShareListener built on the activity receives the board
        // action's results.
        action.setCallback(listener == null ? new ShareListener(activity) : listener);

        // Zero colors and empty texts in the style leave the board's own defaults in place; for
        // example, a title text color of 0 skips that setter.
        b_2 boardConfig = new b_2();
        if (!TextUtils.isEmpty(style.getTitleText())) {
            boardConfig.a(style.getTitleText());
        }
        if (style.getTitleTextColor() != 0) {
            boardConfig.a(style.getTitleTextColor());
        }
        // Both flags are copied whatever their value, unlike the optional texts and colors.
        boardConfig.b(style.isSecondFlagSet());
        if (!TextUtils.isEmpty(style.getCancelText())) {
            boardConfig.b(style.getCancelText());
        }
        if (style.getCancelColor() != 0) {
            boardConfig.c(style.getCancelColor());
        }
        if (style.getCancelTextColor() != 0) {
            boardConfig.b(style.getCancelTextColor());
        }
        boardConfig.c(style.isThirdFlagSet());
        if (style.getItemColor() != 0) {
            boardConfig.g(style.getItemColor());
        }
        if (style.getItemPressedColor() != 0) {
            boardConfig.i(style.getItemPressedColor());
        }
        if (style.getItemTextColor() != 0) {
            boardConfig.h(style.getItemTextColor());
        }

        // Layout and shape styles are always copied, so the style's own defaults apply when the
        // caller set neither.
        boardConfig.f(style.getLayoutStyle());

        // Both indicator colors are needed: a set indicator color with a select color of 0 applies
        // neither.
        if (style.getIndicatorColor() != 0 && style.getIndicatorSelectColor() != 0) {
            boardConfig.d(style.getIndicatorColor(), style.getIndicatorSelectColor());
        }
        boardConfig.e(style.getShapeStyle());

        action.open(boardConfig);
    }

    /**
     * @param context   上下文参数
     * @param content   share content
     * @param mediaType media type of share content
     * @param platform  platform to share
     * @param listener  callback while share finished
     */
    public static void shareToPlatform(@NonNull Activity context, @NonNull ShareContent2 content, @NonNull MediaType2 mediaType, @NonNull com.umeng.socialize.c.c_2 platform, ShareListener listener) {
        // A new ShareAction is built for each share, separate from the one that opened the board.
        ShareAction action = new ShareAction(context);

        // FILE media is only sent to EMAIL or WEIXIN_FAVORITE; for any other platform the error is
        // logged and the method returns without calling the listener.
        if (mediaType == MediaType2.FILE && platform != com.umeng.socialize.c.c_2.EMAIL && platform != com.umeng.socialize.c.c_2.WEIXIN_FAVORITE) {
            Logger.error("Only email and wechat fav share can share file!");
        } else {
            // Media is attached before the platform and callback are set and share() is called.
            configureMedia(action, context, content, mediaType, platform);
            action.setCallback(listener == null ? new ShareListener(context) : listener)
                    .setPlatform(platform)
                    .share();
        }
    }

    /**
     * @param context  上下文参数
     * @param platform 第三方平台
     * @return boolean
     */
    public static boolean isAuthorized(Activity context, com.umeng.socialize.c.c_2 platform) {
        return UMShareAPI.get(context).isAuthorize(context, platform);
    }

    /**
     * @param context  上下文参数
     * @param platform 第三方平台
     * @param listener 授权回調
     */
    public static void authorize(Activity context, com.umeng.socialize.c.c_2 platform, AuthListener2 listener) {
        // A null listener is replaced by an AuthListener2 built on the activity.
        UMShareAPI.get(context).doOauthVerify(context, platform, listener == null ? new AuthListener2(context) : listener);
    }

    /**
     * @param context  上下文参数
     * @param platform 第三方平台
     * @param listener 授权回調
     */
    public static void deleteAuth(Activity context, com.umeng.socialize.c.c_2 platform, AuthListener2 listener) {
        // The default listener here is built with false as a second argument, unlike the one
        // authorize supplies.
        UMShareAPI.get(context).deleteOauth(context, platform, listener == null ? new AuthListener2(context, false) : listener);
    }

    /**
     * @param context  上下文参数
     * @param platform 第三方平台
     * @param listener 授权回調
     */
    public static void getUserInfo(Activity context, com.umeng.socialize.c.c_2 platform, AuthListener2 listener) {
        // The listener is passed as given; unlike authorize and deleteAuth, no default replaces a
        // null listener.
        UMShareAPI.get(context).getPlatformInfo(context, platform, listener);
    }

    /**
     * Get Platform by platform name.
     *
     * @param name platform name, matched against known aliases and the lower-cased platform names.
     * @return the corresponding Platform, or null if none matches.
     */
    public static com.umeng.socialize.c.c_2 getPlatformByName(String name) {
        com.umeng.socialize.c.c_2 platform;
        // A null name throws here, since a switch on a String dereferences it.
        switch (name) {
            case "wechat":
                platform = com.umeng.socialize.c.c_2.WEIXIN;
                break;
            case "wxcircle":
                platform = com.umeng.socialize.c.c_2.WEIXIN_CIRCLE;
                break;
            case "wechatfavorite":
                platform = com.umeng.socialize.c.c_2.WEIXIN_FAVORITE;
                break;
            case "yinxincircle":
                platform = com.umeng.socialize.c.c_2.YIXIN_CIRCLE;
                break;
            case "ding":
                platform = com.umeng.socialize.c.c_2.DINGTALK;
                break;
            // Names that are not aliases are matched against the lower-cased toString of every
            // value, so the match is case-sensitive on the input: "Wechat" misses the alias case
            // and matches no value, giving null.
            default:
                platform = null;
                for (com.umeng.socialize.c.c_2 share_media : com.umeng.socialize.c.c_2.values()) {
                    if (share_media.toString().toLowerCase().equals(name)) {
                        return share_media;
                    }
                }
        }
        return platform;
    }

    private static void addBoardButtons(ShareAction action, List<d_2> shareItems) {
        for (d_2 item : shareItems) {
            // Passes each item's fields b, a, c and d in that order, once per item, keeping the
            // list order on the board.
            action.addButton(item.b, item.a, item.c, item.d);
        }
    }

    private static void configureMedia(ShareAction action, @NonNull Activity context, @NonNull ShareContent2 content, @NonNull MediaType2 mediaType, com.umeng.socialize.c.c_2 platform) {
        // The image is built for every media type, even TEXT and FILE where it is not attached; an
        // empty or null image string falls back to the image id.
        ad image = TextUtils.isEmpty(content.getImage()) ? new ad(context, content.getImageId()) : new ad(context, content.getImage());

        switch (mediaType) {
            // MUSIC and VIDEO wrap the share URL and attach the image, media title and media
            // content to that wrapper.
            case MUSIC:
                af music = new af(content.getShareUrl());
                music.a(image);
                music.b(content.getMediaTitle());
                music.a(content.getMediaContent());
                action.withMedia(music);
                break;
            case IMAGE:
                action.withMedia(image);
                break;
            case WEB:
                // WEB shares the image with the share URL as its target URL.
                action.withMedia(image).withTargetUrl(content.getShareUrl());
                break;
            case VIDEO:
                ae video = new ae(content.getShareUrl());
                video.a(image);
                video.b(content.getMediaTitle());
                video.a(content.getMediaContent());
                action.withMedia(video);
                break;
            case TEXT:
                action.withText(content.getContent());
                break;
            case FILE:
                action.withFile(content.getFile());
                break;
        }

        // Title and text are attached after the switch for every media type, including FILE and
        // media shares.
        action.withTitle(content.getTitle())
                .withText(content.getContent());
    }
}
