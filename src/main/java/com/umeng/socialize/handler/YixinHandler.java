/*
 * Shares ShareContent to the Yixin app or its circle through the Yixin SDK. init picks friend or
 * circle mode from the platform config and creates the SDK client in a static field, so the
 * handler initialized last supplies the client used by all instances. share records the mode in
 * the "yixin" preferences file, wraps the caller's listener, builds a message with
 * YixinShareBuilder, shrinks its thumbnail and sends it. The SDK's reply reaches responseListener,
 * and handleResponse then reads the mode back, reports the outcome and clears the file.
 */
package com.umeng.socialize.handler;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.Toast;

import com.umeng.socialize.Config;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.ShareContent;
import com.umeng.socialize.SocializeException;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.media.UMediaObject;
import com.umeng.socialize.media.YixinShareBuilder;
import com.umeng.socialize.platform.PlatformType;
import com.umeng.socialize.utils.MdBridgeUtils;

import im.yixin.sdk.api.YXMessage;

import java.io.ByteArrayOutputStream;
import java.lang.ref.WeakReference;

/**
 * 易信功能实现
 */
public class YixinHandler extends BaseShareHandler {
    protected String tag = getClass().getSimpleName();
    private PlatformConfig.Yixin yixinConfig = null;
    private static im.yixin.sdk.api.c_2 api;
    private YixinListener listener;
    private YixinShareBuilder mediaObject;
    private boolean isCircle;
    private SharedPreferences prefs;
    private PlatformType platform;

    /**
     * Only a response that passes the check on 1 goes to handleResponse; the second callback
     * ignores its argument.
     */
    private im.yixin.sdk.api.d_2 responseListener = new im.yixin.sdk.api.d_2() {

        @Override
        public void a(im.yixin.sdk.api.b_2 resp) {
            if (resp.a() == 1) {
                handleResponse((im.yixin.sdk.api.e_2.b_2) resp);
            }
        }

        @Override
        public void a(im.yixin.sdk.api.a_2 req) {

        }

    };

    public im.yixin.sdk.api.d_2 getResponseListener() {
        return responseListener;
    }

    public static im.yixin.sdk.api.c_2 getApi() {
        return api;
    }

    @Override
    public void init(Context context, PlatformConfig.Platform config) {
        super.init(context, config);
        isCircle = config.getName() == PlatformType.YIXIN_CIRCLE;
        this.yixinConfig = (PlatformConfig.Yixin) config;
        platform = config.getName();
        api = im.yixin.sdk.api.f.a(context, yixinConfig.yixinId);
        api.a();
        // When the app check fails, a hint toast appears only if Config.IsToastTip is set, and
        // init still completes.
        if (!isAppInstalled()) {
            StringBuilder builder = new StringBuilder();
            builder.append("请安装").append("易信").append("客户端");
            if (Config.IsToastTip) {
                Toast.makeText(context, builder.toString(), Toast.LENGTH_SHORT).show();
            }
        }
        MdBridgeUtils.debug("plat", "target:" + platform);
    }

    @Override
    public boolean share(ShareContent content, UMShareListener listener) {
        // handleResponse reads this value back when the reply arrives and overwrites the isCircle
        // field with it.
        SharedPreferences.Editor editor = getContext().getSharedPreferences("yixin", Context.MODE_PRIVATE).edit();
        editor.putBoolean("c", isCircle);
        editor.commit();

        // Replaced on each share, so a reply is routed to the listener of the most recent share.
        this.listener = new YixinListener(listener);
        mediaObject = new YixinShareBuilder(content);
        return sendShare();
    }

    @Override
    public boolean isInstalled() {
        return isAppInstalled();
    }

    public boolean isAppInstalled() {
        return api.c();
    }

    @Override
    public boolean isSupported() {
        return api.c();
    }


    public boolean sendShare() {
        YXMessage yxMessage = null;
        // Web pages use the dedicated builder. Any other media goes through buildPlatformMessage,
        // and a result that is not a YXMessage leaves yxMessage null.
        if (mediaObject.mediaType == UMediaObject.MediaType.WEBPAGE) {
            yxMessage = mediaObject.createWebPageMessage();
        } else {
            Object obj = mediaObject.buildPlatformMessage();
            if (obj != null && obj instanceof YXMessage) {
                yxMessage = (YXMessage) obj;
            }
        }
        if (yxMessage != null) {
            mediaObject.trimMessageFields(yxMessage);
            yxMessage.thumbData = compressThumb(yxMessage.thumbData);
        }

        // A null message is still passed on, and sendYXMessage refuses it without contacting the
        // SDK.
        sendYXMessage(yxMessage, mediaObject.mediaType);


        return false;
    }

    /**
     * Returns false when there is no client or the data is not a YXMessage. Otherwise it returns
     * the SDK's answer for a request carrying a transaction string, the message, and 1 for circle
     * or 0 for friends.
     */
    protected boolean sendYXMessage(Object data, UMediaObject.MediaType type) {
        boolean result = false;
        if (api == null || !(data instanceof YXMessage)) {
            return result;
        }
        YXMessage yixinMessage = (YXMessage) data;
        im.yixin.sdk.api.e_2.a_2 req = new im.yixin.sdk.api.e_2.a_2();
        req.a = buildTransaction(type.toString());
        req.d = yixinMessage;
        req.e = isCircle ? 1 : 0;

        result = YixinHandler.api.a(req);

        return result;
    }

    protected void handleResponse(im.yixin.sdk.api.e_2.b_2 response) {
        MdBridgeUtils.debug("yixin_response", "onShareCallBack");
        prefs = getContext().getSharedPreferences("yixin", Context.MODE_PRIVATE);
        isCircle = prefs.getBoolean("c", false);

        // -2 reports a cancel and 0 a success. -4, -3 and -1 report an error carrying the code and
        // response.b. Any other code is only logged, and the listener hears nothing.
        switch (response.a) {
            case -2:
                listener.onCancel(isCircle ? PlatformType.YIXIN_CIRCLE : PlatformType.YIXIN);
                break;
            case 0:
                listener.onResult(isCircle ? PlatformType.YIXIN_CIRCLE : PlatformType.YIXIN);
                break;
            case -4:
            case -3:
            case -1:
                listener.onError(isCircle ? PlatformType.YIXIN_CIRCLE : PlatformType.YIXIN, new SocializeException(response.a, response.b));
                break;
            default:
                MdBridgeUtils.notice("易信发送 -- 未知错误.");
                break;
        }

        // The stored mode is removed after every reply, so a later reply without a new share falls
        // back to friend mode.
        prefs.edit().clear().commit();
    }


    protected String buildTransaction(final String type) {
        // The type name followed by the current milliseconds, such as "WEBPAGE" and then the
        // digits; a null type gives the milliseconds alone.
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    /**
     * Holds the caller's listener weakly, so this handler does not keep it alive; once it is
     * collected, results are dropped. Each callback ignores the platform it is given and reports
     * YIXIN_CIRCLE or YIXIN from isCircle.
     */
    class YixinListener implements UMShareListener {
        private WeakReference<UMShareListener> listener;

        public YixinListener(UMShareListener listener) {
            this.listener = new WeakReference<UMShareListener>(listener);
        }

        @Override
        public void onResult(PlatformType platform_type) {
            MdBridgeUtils.debug("plat", "on result platform" + platform_type);
            if (listener.get() != null) {
                listener.get().onResult(isCircle ? PlatformType.YIXIN_CIRCLE : PlatformType.YIXIN);
            }
        }

        @Override
        public void onError(PlatformType platform_type, Throwable throwable) {
            if (listener.get() != null) {
                listener.get().onError(isCircle ? PlatformType.YIXIN_CIRCLE : PlatformType.YIXIN, throwable);
            }
        }

        @Override
        public void onCancel(PlatformType platform_type) {
            if (listener.get() != null) {
                listener.get().onCancel(isCircle ? PlatformType.YIXIN_CIRCLE : PlatformType.YIXIN);
            }
        }
    }

    /**
     * Null stays null, and data under thumbSizeLimit is returned as is. Larger data is decoded and
     * re-encoded as JPEG at a falling quality of 100 × 0.8^i, truncated: 80, 64, 51, 40 and so on,
     * down to 10 on the tenth try. It stops at the first output below the limit. Each failed try
     * resets the stream, so if all ten fail the result is an empty array and a warning is logged.
     */
    protected byte[] compressThumb(byte[] thumbData) {
        if (thumbData != null) {
            if (thumbData.length < thumbSizeLimit) {
                return thumbData;
            }

            final int MAX_COMPRESS_TIMES = 10;
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            Bitmap originalBitmap = BitmapFactory.decodeByteArray(thumbData, 0, thumbData.length);
            boolean compressDown = false;
            for (int i = 1; !compressDown && i <= MAX_COMPRESS_TIMES; i++) {
                int quality = (int) (100 * Math.pow(0.8, i));
                MdBridgeUtils.debug(tag, "quality = " + quality);
                originalBitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
                MdBridgeUtils.debug(tag, "Thumb Size = " + baos.toByteArray().length / 1024 + " KB");
                if (baos.size() < thumbSizeLimit) {
                    compressDown = true;
                    break;
                } else {
                    baos.reset();
                }
            }
            if (baos != null) {
                thumbData = baos.toByteArray();
                if (!originalBitmap.isRecycled()) {
                    originalBitmap.recycle();
                }
                if (thumbData.length == 0) {
                    MdBridgeUtils.warn(tag, "### 缩略图的原图太大,请设置小于64KB的缩略图");
                }
            }
        }
        return thumbData;
    }

}
