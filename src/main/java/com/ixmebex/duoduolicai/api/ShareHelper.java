/*
 * Shares a piece of promotional text to QQ, Qzone, WeChat, Sina Weibo, SMS, email or any app that
 * takes plain text. Each fetchAndShare method first calls requestShareInfo, which blanks the
 * static sharePublicity, shows a progress dialog, loads the share text and copies it into that
 * object. Only when the load succeeds does it call the matching share method with that object. All
 * fetches share the one static object, so a share method reads whatever the latest load left
 * there. Load failures reach the user as toasts through ToastCallback, and QQ and Qzone results
 * come back to qqListener.
 */
package com.ixmebex.duoduolicai.api;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.widget.Toast;

import com.ixmebex.commonlib.util.DialogUtil;
import com.ixmebex.commonlib.util.ResourceUtil;
import com.ixmebex.commonlib.util.ToastUtil;
import com.ixmebex.duoduolicai.R;
import com.ixmebex.duoduolicai.bean.BaseResponse;
import com.ixmebex.duoduolicai.bean.SharePublicity;
import com.ixmebex.duoduolicai.common.DDApp;
import com.ixmebex.duoduolicai.receiver.ShareReceiver;
import com.ixmebex.duoduolicai.util.net.BaseObserver;
import com.ixmebex.duoduolicai.util.net.ExceptionHandler;
import com.ixmebex.duoduolicai.weibo.ShareSinaActivity;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.umeng.socialize.UMShareListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ShareHelper {
    public static final String SHARE_KEY = "share";

    //分享到短信、邮件app请求码
    public static final int REQUEST_SMS = 0x100;
    public static final int REQUEST_EMAIL = 0x101;
    public static final int SCENE_SESSION = 0;
    public static final int SCENE_TIMELINE = 1;
    public static final int SCENE_FAVORITE = 2;
    public static int shareIndex;
    /**
     * The index argument of every fetch method picks an entry here: 0 recommend, 1 tender, 2
     * activity. An index above 2 throws ArrayIndexOutOfBoundsException when requestShareInfo reads
     * this array.
     */
    public static final String[] SHARE_NAMES = {"recommend", "tender", "activity"};
    /**
     * One listener serves every QQ and Qzone share.
     */
    public static QqShareListener qqListener = new QqShareListener();
    /**
     * Static, so the value holds across screens until setTenderNid replaces it.
     */
    private static String tenderNid;
    private static Context appContext() {
        // Looked up on each use, so the SDK clients never keep an application that is gone.
        return DDApp.getInstance();
    }

    /**
     * Asks the QQ SDK for a client each time one is needed, against the current application
     * instance.
     */
    private static Tencent tencent() {
        return Tencent.createInstance("YOUR_QQ_APP_ID", appContext());
    }
    /**
     * The single buffer that every fetch fills and every share method then reads. requestShareInfo
     * blanks it before each load, so after a failed load it holds empty strings, not the previous
     * text.
     */
    private static SharePublicity sharePublicity = new SharePublicity();

    public static void setTenderNid(String tenderNid) {
        ShareHelper.tenderNid = tenderNid;
    }

    /**
     * Loads the share text for the entry at index and shares it to QQ once it has arrived. A
     * failed load only shows its message as a toast.
     */
    public static void fetchAndShareToQQ(final Activity activity, int index) {
        requestShareInfo(activity, index, new ToastCallback() {

            @Override
            public void onSuccess(String message) {
                // Reads the shared sharePublicity, which requestShareInfo has just filled.
                shareToQQ(activity, sharePublicity);
            }
        });
    }

    /**
     * Sends a QQ share with req_type 1 carrying title, summary, link and image, with the app name
     * as the label. qqListener handles the QQ result.
     */
    public static void shareToQQ(final Activity activity, SharePublicity info) {
        Bundle params = new Bundle();
        params.putInt("req_type", 1);
        params.putString("title", info.getTitle());
        params.putString("summary", info.getContent());
        params.putString("targetUrl", info.getUrl());
        params.putString("imageUrl", info.getIcon());
        params.putString("appName", ResourceUtil.getString(R.string.app_name));
        tencent().shareToQQ(activity, params, qqListener);
    }

    public static void fetchAndShareToQzone(final Activity activity, int index) {
        requestShareInfo(activity, index, new ToastCallback() {

            @Override
            public void onSuccess(String message) {
                shareToQzone(activity, sharePublicity);
            }
        });
    }

    /**
     * Takes the same fields as the QQ share, except that Qzone takes the image as a list (here
     * holding the single icon URL) and the app name is not sent.
     */
    public static void shareToQzone(Activity activity, SharePublicity info) {
        final Bundle params = new Bundle();
        ArrayList<String> iconList=new ArrayList<>();
        iconList.add(info.getIcon());
        params.putInt("req_type", 1);
        params.putString("title", info.getTitle());
        params.putString("summary", info.getContent());
        params.putString("targetUrl", info.getUrl());
        params.putStringArrayList("imageUrl", iconList);
        tencent().shareToQzone(activity, params, qqListener);
    }

    public static void fetchAndShareToWeChatSession(final Activity activity, int index) {
        requestShareInfo(activity, index, new ToastCallback() {

            @Override
            public void onSuccess(String message) {
                shareToWeChatSession(activity, sharePublicity);
            }
        });

    }

    /**
     * Sends to a WeChat chat (scene 0).
     */
    public static void shareToWeChatSession(Activity activity, SharePublicity info) {
        shareToWeChat(info, SCENE_SESSION);
    }

    public static void fetchAndShareToWeChatTimeline(final Activity activity, int index) {
        requestShareInfo(activity, index, new ToastCallback() {

            @Override
            public void onSuccess(String message) {
                shareToWeChatTimeline(activity, sharePublicity);
            }
        });
    }

    /**
     * Sends to the WeChat timeline (scene 1).
     */
    public static void shareToWeChatTimeline(Activity activity, SharePublicity info) {
        shareToWeChat(info, SCENE_TIMELINE);
    }

    public static void fetchAndSendSms(final Activity activity, int index) {
        requestShareInfo(activity, index, new ToastCallback() {

            @Override
            public void onSuccess(String message) {
                sendSms(activity, sharePublicity);
            }
        });
    }

    public static void fetchAndShareByEmail(final Activity activity, int index) {
        requestShareInfo(activity, index, new ToastCallback() {

            @Override
            public void onSuccess(String message) {
                shareByEmail(activity, sharePublicity);
            }
        });
    }

    /**
     * Without SEND_SMS permission, the method only asks for it, with request code 1, and sends
     * nothing. The caller must start the share again once permission is granted. With permission,
     * it opens a messaging app whose body is the title directly followed by the URL; for example,
     * title "Join us" and url "abc" give "Join usabc". The result comes back under REQUEST_SMS.
     */
    public static void sendSms(Activity activity, SharePublicity info) {
        //SEND_SMS判断权限
        if (ContextCompat.checkSelfPermission(activity,
                Manifest.permission.SEND_SMS)
                != PackageManager.PERMISSION_GRANTED) {
            // 申请检测SEND_SMS权限
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.SEND_SMS}, 1);
        } else {
            //获取了权限再执行的操作
            Uri smsToUri = Uri.parse("smsto:");
            Intent intent = new Intent(Intent.ACTION_VIEW, smsToUri);
            intent.putExtra("sms_body", info.getTitle() + info.getUrl());
            activity.startActivityForResult(intent, REQUEST_SMS);
        }
    }

    public static void fetchAndShareToOtherApps(final Activity activity, int index) {
        requestShareInfo(activity, index, new ToastCallback() {

            @Override
            public void onSuccess(String message) {
                shareToOtherApps(activity, sharePublicity);
            }
        });
    }

    /**
     * Opens a chooser of apps for the email. The subject is the title and the body is the content
     * directly followed by the URL. The result comes back under REQUEST_EMAIL.
     */
    public static void shareByEmail(Activity activity, SharePublicity info) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("plain/text");
        intent.putExtra(Intent.EXTRA_SUBJECT, info.getTitle());
        intent.putExtra(Intent.EXTRA_TEXT, info.getContent() + info.getUrl());
        Intent data = Intent.createChooser(intent, ResourceUtil.getString(R.string.chose_email_app));
        activity.startActivityForResult(data, REQUEST_EMAIL);
    }

    public static void fetchAndShareToSina(final Activity activity, int index) {
        requestShareInfo(activity, index, new ToastCallback() {

            @Override
            public void onSuccess(String message) {
                shareToSina(activity, sharePublicity);
            }
        });
    }

    /**
     * The subject is the localized share label, a full-width colon and the title. The text is the
     * title, a space and the URL. The chooser is started without a request code, so no result
     * returns.
     */
    public static void shareToOtherApps(Activity activity, SharePublicity info) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, ResourceUtil.getString(R.string.action_share) + "：" + info.getTitle());
        intent.putExtra(Intent.EXTRA_TEXT, info.getTitle() + " " + info.getUrl());
        activity.startActivity(Intent.createChooser(intent, ResourceUtil.getString(R.string.select_to_share)));
    }

    /**
     * Starts ShareSinaActivity with the share info under SHARE_KEY. Android requires
     * FLAG_ACTIVITY_NEW_TASK here because the start goes through the application context rather
     * than an activity.
     */
    public static void shareToSina(Activity activity, SharePublicity info) {
        Intent intent = new Intent(appContext(), ShareSinaActivity.class);
        intent.putExtra(SHARE_KEY, info);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        appContext().startActivity(intent);
    }

    /**
     * Builds a new WeChat client on each call. When WeChat is missing or too old for the API, the
     * user gets a toast and nothing is sent.
     */
    private static void shareToWeChat(SharePublicity info, int scene) {
        IWXAPI wxApi = WXAPIFactory.createWXAPI(appContext(), "YOUR_WECHAT_APP_ID", true);
        if (!wxApi.isWXAppInstalled()) {
            ToastUtil.show(R.string.tips_have_not_install_weChat);
            return;
        }
        if (!wxApi.isWXAppSupportAPI()) {
            ToastUtil.show(R.string.tips_not_support_weChat);
            return;
        }
        // The share is a web page: the URL is the page, and the title and content form its
        // caption.
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = info.getUrl();
        WXMediaMessage msg = new WXMediaMessage();
        msg.title = info.getTitle();
        msg.description = info.getContent();
        msg.mediaObject = webpage;

        final SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time in milliseconds serves as the transaction id, so sends made in
        // different milliseconds get different ids.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        req.scene = scene;

        // Registration comes before sendReq, as the WeChat SDK expects.
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
        wxApi.sendReq(req);
    }

    /**
     * Does nothing for a negative index: no dialog and no callbacks. Otherwise it blanks the
     * shared sharePublicity, shows a progress dialog and calls onStart before the request. On the
     * reply it either copies the four fields and calls onSuccess, or calls onError. The dialog is
     * dismissed on every reply path.
     */
    private static void requestShareInfo(final Activity activity, int index, final ShareCallback callBack) {
        if (index >= 0) {
            Map<String, Object> params = new HashMap<>();
            params.put("name", SHARE_NAMES[index]);
            params.put("user_id", UserSession.getCurrentUser().getId());
            // Index 1 is the tender share, the only entry that also records the tenderNid last
            // given to setTenderNid.
            if (index == 1) {
                params.put("tender_nid", tenderNid);
            }
            sharePublicity.setTitle("");
            sharePublicity.setContent("");
            sharePublicity.setIcon("");
            sharePublicity.setIcon("");
            sharePublicity.setUrl("");
            final ProgressDialog progress = DialogUtil.showProgressDialog(activity, R.string.load_share_info);
            callBack.onStart();
            // CommonPage/share answers the share text of the signed-in user (by the session).
            HomeApi.getSharePublicity(new BaseObserver<BaseResponse<SharePublicity>>(activity) {
                @Override
                public void onNext(BaseResponse<SharePublicity> response) {
                    super.onNext(response);
                    progress.dismiss();
                    SharePublicity data = response.getData();
                    // Success needs both code 0 and a body. A code-0 reply with null data goes to
                    // onError with the server message.
                    if (response.getCode() == 0 && data != null) {
                        // The fields are copied into the shared object rather than the reference
                        // being replaced, because the fetch callbacks read sharePublicity itself.
                        sharePublicity.setTitle(data.getTitle());
                        sharePublicity.setContent(data.getContent());
                        sharePublicity.setIcon(data.getIcon());
                        sharePublicity.setUrl(data.getUrl());
                        callBack.onSuccess(response.getMsg());
                    } else {
                        callBack.onError(response.getMsg());
                    }
                }

                @Override
                public void onError(ExceptionHandler.ApiException e) {
                    // The dialog is closed before the base handler runs, and then the exception
                    // message is passed on to the callback.
                    progress.dismiss();
                    super.onError(e);
                    callBack.onError(e.message);
                }
            });
        }
    }

    /**
     * The steps of one share-info load: onStart before the request, then onSuccess or onError once
     * the reply comes in.
     */
    public interface ShareCallback {
        void onStart();

        void onSuccess(String message);

        void onError(String message);
    }

    /**
     * The default callback for the fetch methods, which override only onSuccess. An error with a
     * message becomes a toast; an empty or null message shows nothing.
     */
    public static class ToastCallback implements ShareCallback {
        public ToastCallback() {
        }

        @Override
        public void onStart() {
        }

        @Override
        public void onSuccess(String message) {
        }

        @Override
        public void onError(String message) {
            if (!TextUtils.isEmpty(message)) {
                ToastUtil.show(message);
            }
        }
    }

    /**
     * Receives the outcome of QQ and Qzone shares. Completion calls
     * ShareReceiver.sendShareBroadcast with the application context, an error shows its message
     * and detail on two lines, and a cancel shows the cancel tip.
     */
    public static class QqShareListener implements IUiListener {

        @Override
        public void onComplete(Object o) {
            ShareReceiver.sendShareBroadcast(appContext());
        }

        @Override
        public void onError(UiError uiError) {
            ToastUtil.show(uiError.errorMessage + "\n" + uiError.errorDetail);
        }

        @Override
        public void onCancel() {
            ToastUtil.show(R.string.tips_cancel_share);
        }
    }

    /**
     * Shows a toast naming the platform on success, failure and cancel. On failure, a non-null
     * throwable also has its message passed on with the "throw" tag.
     */
    public static class UmengShareListener implements UMShareListener {

        @Override
        public void onResult(com.umeng.socialize.c.c_2 platform) {
            com.umeng.socialize.utils.d_2.c("plat", "platform" + platform);
            Toast.makeText(DDApp.getInstance(), platform + " 分享成功啦", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onError(com.umeng.socialize.c.c_2 platform, Throwable t) {
            Toast.makeText(DDApp.getInstance(), platform + " 分享失败啦", Toast.LENGTH_SHORT).show();
            if (t != null) {
                com.umeng.socialize.utils.d_2.c("throw", "throw:" + t.getMessage());
            }
        }

        @Override
        public void onCancel(com.umeng.socialize.c.c_2 platform) {
            Toast.makeText(DDApp.getInstance(), platform + " 分享取消了", Toast.LENGTH_SHORT).show();
        }
    }
}
