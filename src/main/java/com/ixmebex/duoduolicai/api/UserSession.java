/*
 * Runs the login session and a set of account requests through static methods over shared state:
 * currentUser, the pending plain credentials, loginState and usersCache, which is the same Users
 * object that UserInfoStore exposes. Signing in first fetches a public key, RSA-encrypts the phone
 * and password with it, then posts them. LoginCallback handles the reply: on success it replaces
 * currentUser, saves the credentials to preferences and copies fields into usersCache, and on
 * failure it clears everything. The public signIn must store pendingPhone and pendingPassword
 * before the request, because syncUserToCache reads them only when the reply arrives.
 */
package com.ixmebex.duoduolicai.api;

import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import c.g_2;

import com.ixmebex.commonlib.activity.BaseActivity;
import com.ixmebex.commonlib.receiver.SignOutReceiver;
import com.ixmebex.commonlib.util.DialogUtil;
import com.ixmebex.commonlib.util.Logger;
import com.ixmebex.commonlib.util.ResourceUtil;
import com.ixmebex.commonlib.util.ToastUtil;
import com.ixmebex.duoduolicai.R;
import com.ixmebex.duoduolicai.activity.EventDetailsNoBackActivity;
import com.ixmebex.duoduolicai.bean.AvailableBalanceRecord;
import com.ixmebex.duoduolicai.bean.BaseList;
import com.ixmebex.duoduolicai.bean.BaseResponse;
import com.ixmebex.duoduolicai.bean.Income;
import com.ixmebex.duoduolicai.bean.PublicKey;
import com.ixmebex.duoduolicai.bean.TotalAssetsInformation;
import com.ixmebex.duoduolicai.bean.User;
import com.ixmebex.duoduolicai.bean.Users;
import com.ixmebex.duoduolicai.common.DDApp;
import com.ixmebex.duoduolicai.dialog.OpenAccountDialog;
import com.ixmebex.duoduolicai.api2.AssetsApi;
import com.ixmebex.duoduolicai.api2.KeyApi;
import com.ixmebex.duoduolicai.api2.UserApi;
import com.ixmebex.duoduolicai.api2.VerifyApi;
import com.ixmebex.duoduolicai.util.BankCardHelper;
import com.ixmebex.duoduolicai.util.PrefsUtils;
import com.ixmebex.duoduolicai.util.RsaEncryptor;
import com.ixmebex.duoduolicai.util.StringUtils;
import com.ixmebex.duoduolicai.util.net.ApiServiceBuilder;
import com.ixmebex.duoduolicai.util.net.BaseObserver;
import com.ixmebex.duoduolicai.util.net.ExceptionHandler;

import java.util.HashMap;
import java.util.Map;

public class UserSession extends BaseApi {

    public static final int CERTIFY_NONE = 0x00000000;
    public static final int CERTIFY_REAL_NAME = 0x00000001;
    public static final int CERTIFY_BANK_CARD = 0x00000002;

    /**
     * Single-bit flags tested against usersCache's status with &. For example, status 0x13
     * (16+2+1) has real name, bank card and pay password set but not risk evaluation.
     */
    public static final int STATUS_REAL_NAME = 0x00000001;
    public static final int STATUS_BANK_CARD = 0x00000002;
    public static final int STATUS_RISK_EVALUATED = 0x00000004;
    public static final int STATUS_AUTO_TENDER = 0x00000008;
    public static final int STATUS_PAY_PASSWORD = 0x00000010;
    /**
     * Covers the two bits 0x40 and 0x80. ensureEvaluated passes when either is set, so status
     * 0x40, 0x80 and 0xC0 all count as evaluated, while 0x3F does not.
     */
    public static final int STATUS_EVALUATE_MASK = 0x000000C0;
    public static final int STATUS_AUTO_TENDER_PROTOCOL = 0x00000100;

    /**
     * The public signIn and refreshUser set state 1, a successful LoginCallback sets 2, and every
     * failure path sets it back to 0.
     */
    public static final int LOGIN_STATE_NONE = 0;      // 初始状态
    public static final int LOGIN_STATE_SIGNING_IN = 1;      // 登录中
    public static final int LOGIN_STATE_SIGNED_IN = 2;      // 已经登录成功

    /**
     * Phone and password are written after a successful login and read by restoreSavedLogin.
     * clearLoginState removes only the password and keeps the stored phone.
     */
    public static final String KEY_PHONE = "user.phone";
    public static final String KEY_PASSWORD = "user.password";
    public static final String KEY_GESTURE = "user.gesture";
    public static final String KEY_FINGER_PRINT = "user.fingerPrint";
    /**
     * Plain, unencrypted credentials of the login in progress. They are set before encryption so
     * that syncUserToCache can store them after success, and clearLoginState sets them back to
     * null.
     */
    public static String pendingPhone;
    public static String pendingPassword;
    /**
     * Passed to OpenAccountDialog.show. ensureCertified uses the first two, and the literal 2 in
     * ensureAuthorized has the value of TYPE_RISK_EVALUATED.
     */
    public static final int TYPE_REAL_NAME = 0;
    public static final int TYPE_BANK_CARD = 1;
    public static final int TYPE_RISK_EVALUATED = 2;
    public static final int TYPE_AUTO_TENDER = 3;
    public static final int TYPE_PAY_PASSWORD = 4;
    public static final int TYPE_EVALUATE = 5;
    public static final int TYPE_AUTO_TENDER_PROTOCOL = 6;
    private static Context appContext = DDApp.getAppContext();
    /**
     * Replaced by the server's User on a successful login, so a reference taken earlier from
     * getCurrentUser keeps pointing at the old object.
     */
    private static User currentUser = new User();       // 当前用户
    /**
     * Captured when the class is loaded. It stays valid because UserInfoStore only mutates that
     * instance and never replaces it.
     */
    private static Users usersCache = UserInfoStore.getUsers(); // 缓存用户
    public static int loginState = 0;   // 用户的登录状态

    public static User getCurrentUser() {
        return currentUser;
    }

    public static boolean isLoggedIn() {
        return !TextUtils.isEmpty(getCurrentUser().getPhone()) && !TextUtils.isEmpty(getCurrentUser().getPassword());
    }

    /**
     * Copies the stored credentials into currentUser so that the no-argument signIn can reuse
     * them, and returns whether it did.
     */
    public static boolean restoreSavedLogin() {
        String username = PrefsUtils.getString(KEY_PHONE);
        String password = PrefsUtils.getString(KEY_PASSWORD);
        boolean flag = false;
        if (!TextUtils.isEmpty(password) && !TextUtils.isEmpty(password)) {
            UserSession.currentUser.setPhone(username);
            UserSession.currentUser.setPassword(password);
            flag = true;
        }
        return flag;
    }

    /**
     * The gesture password and fingerprint flag live only in preferences; clearLoginState resets
     * them to "" and false.
     */
    public static String getGesturePassword() {
        return PrefsUtils.getString(KEY_GESTURE);
    }

    public static void saveGesturePassword(String gesturePassword) {
        PrefsUtils.putString(KEY_GESTURE, gesturePassword);
    }

    public static boolean isFingerPrintEnabled() {
        return PrefsUtils.getBoolean(KEY_FINGER_PRINT);
    }

    public static void setFingerPrintEnabled(boolean fingerPrintEnabled) {
        PrefsUtils.putBoolean(KEY_FINGER_PRINT, fingerPrintEnabled);
    }

    /**
     * Builds the service without the "cookie" argument, as verifyPhone, signUp and resetPassword
     * also do; the caller's observer is given to the request unchanged.
     */
    public static void getVerify(String phone, String smsType, @NonNull BaseObserver<BaseResponse> callback) {
        ApiServiceBuilder.build(appContext).create(VerifyApi.class)
                .sendVerifyCode(phone, smsType)
                .d(c.i.c_2.e())
                .a(c.a.b.a_2.a())
                .b(callback);
    }

    public static void verifyPhone(String phone, String smsCode, String signToken, @NonNull BaseObserver<BaseResponse> callback) {
        ApiServiceBuilder.build(appContext).create(VerifyApi.class)
                .checkVerifyCode(phone, smsCode, signToken)
                .d(c.i.c_2.e())
                .a(c.a.b.a_2.a())
                .b(callback);
    }

    /**
     * Runs in two steps: getWithoutSignKey("NORMAL") fetches a key, and its response is turned
     * into the sign-up request. The callback is an rx.Subscriber rather than a BaseObserver.
     */
    public static void signUp(final String phone, final String password, final String recommender_phone, final String verifyCode, final String channel, @NonNull final rx.Subscriber<BaseResponse> callback) {

        // Filled only inside the key-response function. Phone and password are RSA-encrypted with
        // the returned key, the referrer, code and channel are sent as given, and the key
        // response's reqNo is added.
        final Map<String, String> params = new HashMap<>();

        ApiServiceBuilder.build(appContext).create(KeyApi.class)
                .getWithoutSignKey("NORMAL")
                .d(c.i.c_2.e())
                .n(new c.d.p<BaseResponse<PublicKey>, g_2<BaseResponse>>() {
                    @Override
                    public g_2<BaseResponse> a(BaseResponse<PublicKey> publicKeyBaseResponse) {
                        if (publicKeyBaseResponse.getCode() == 0) {
                            params.put("phone", RsaEncryptor.encrypt(phone, publicKeyBaseResponse.getData().getPublicKey()));
                            params.put("password", RsaEncryptor.encrypt(password, publicKeyBaseResponse.getData().getPublicKey()));
                            params.put("refPhone", recommender_phone);
                            params.put("code", verifyCode);
                            params.put("channelSign", channel);
                            params.put("reqNo", publicKeyBaseResponse.getData().getReqNo());
                            return ApiServiceBuilder.build(appContext).create(UserApi.class).signUp(params)
                                    .a(schedulerTransformer());
                        } else {
                            // On a non-zero key code a toast shows the message, and a BaseResponse
                            // carrying only that code and message is returned in place of the
                            // sign-up request.
                            ToastUtil.show(publicKeyBaseResponse.getMsg());
                            BaseResponse baseResponse = new BaseResponse();
                            baseResponse.setCode(publicKeyBaseResponse.getCode());
                            baseResponse.setMsg(publicKeyBaseResponse.getMsg());
                            return g_2.a(baseResponse);
                        }
                    }
                })
                .b(callback);
    }

    /**
     * 重置密码
     *
     * @param phone      手机号
     * @param password   密码
     * @param verifyCode 验证码
     * @param callback   回调
     */
    public static void resetPassword(String phone, String password, String verifyCode, BaseObserver<BaseResponse> callback) {
        ApiServiceBuilder.build(appContext).create(VerifyApi.class)
                .resetPassword(phone, password, verifyCode)
                .d(c.i.c_2.e())
                .a(c.a.b.a_2.a())
                .b(callback);
    }

    /**
     * Sends name, phone, code and token through UserApi.changePhone using the cookie-built
     * service.
     */
    public static void submitIdentity(String name, String phone, String code, String token, BaseObserver<BaseResponse> callback) {
        ApiServiceBuilder.build(appContext, "cookie").create(UserApi.class)
                .changePhone(name, phone, code, token)
                .d(c.i.c_2.e())
                .a(c.a.b.a_2.a())
                .b(callback);
    }

    /**
     * Passes all five values to UserApi.changePhoneRequest using the cookie-built service.
     */
    public static void submitBankCard(String phone, String bankCardCode, String token, String name, String verifyCode, BaseObserver<BaseResponse> callback) {
        ApiServiceBuilder.build(appContext, "cookie").create(UserApi.class)
                .changePhoneRequest(phone, bankCardCode, token, name, verifyCode)
                .d(c.i.c_2.e())
                .a(c.a.b.a_2.a())
                .b(callback);
    }

    /**
     * 通过已保存的帐号密码自动进行登录
     */
    public static void signIn() {
        // Reuses whatever credentials currentUser holds, for example those loaded by
        // restoreSavedLogin. The null callback means the default LoginCallback is used.
        signIn(UserSession.currentUser.getPhone(), UserSession.currentUser.getPassword(), null);
    }

    /**
     * 用户登录
     *
     * @param phone    手机号
     * @param password 密码
     * @param callback 登录回调，如果为null则使用默认的实现
     */
    public static void signIn(final String phone, final String password, final LoginCallback callback) {
        // The state and the plain credentials must be set before the asynchronous key fetch,
        // because the login reply is handled much later by syncUserToCache.
        loginState = LOGIN_STATE_SIGNING_IN;
        UserSession.pendingPhone = phone;
        UserSession.pendingPassword = password;

        // After a code-0 key response, both credentials are encrypted with the returned public key
        // and posted together with the key's reqNo by the private overload.
        fetchPublicKey(TYPE_NORMAL, new BaseObserver(appContext) {
            @Override
            public void onNext(Object o) {
                BaseResponse<PublicKey> publicKeyBaseResponse = (BaseResponse<PublicKey>) o;
                onPublicKeyResponse(publicKeyBaseResponse);
            }

            @Override
            public void showError(ExceptionHandler.ApiException e) {
                // A failed key request only resets the state; with a null callback nothing else
                // reports it.
                loginState = 0;
                if (callback != null) {
                    callback.onError(e);
                }
            }

            @SuppressWarnings("ConstantConditions")
            public void onPublicKeyResponse(BaseResponse<PublicKey> publicKeyBaseResponse) {
                if (publicKeyBaseResponse.getCode() == 0) {
                    signIn(RsaEncryptor.encrypt(phone, publicKeyBaseResponse.getData().getPublicKey()),
                            RsaEncryptor.encrypt(password, publicKeyBaseResponse.getData().getPublicKey()),
                            publicKeyBaseResponse.getData().getReqNo(),
                            callback);
                } else {
                    // On a non-zero key code, the key response itself is passed to
                    // callback.onNext, and no login request is sent.
                    loginState = 0;
                    if (callback != null) {
                        callback.onNext(publicKeyBaseResponse);
                    }
                }
            }
        });
    }

    /**
     * phone and password arrive here already encrypted. A null callback is replaced by a new
     * LoginCallback, so the session is still updated.
     */
    private static void signIn(String phone, String password, String reqNo, LoginCallback callback) {
        ApiServiceBuilder.build(appContext, "cookie").create(UserApi.class)
                .signIn(phone, password, reqNo)
                .d(c.i.c_2.e())
                .a(c.a.b.a_2.a())
                .b(null == callback ? new LoginCallback(appContext) : callback);
    }

    /**
     * The default handler for both sign-in and refreshUser. A subclass that overrides
     * onLoginResponse without calling super skips every session update below.
     */
    public static class LoginCallback extends BaseObserver {

        public LoginCallback(Context context) {
            super(context);
        }

        @Override
        public void onNext(Object o) {
            BaseResponse<User> baseResponse = (BaseResponse<User>) o;
            onLoginResponse(baseResponse);
        }

        public void onLoginResponse(BaseResponse<User> baseResponse) {
            super.onNext(baseResponse);
            if (baseResponse.getCode() == 0) {
                //登录成功之后将用户信息存在内存之中
                UserSession.currentUser = baseResponse.getData();
                syncUserToCache();
                loginState = LOGIN_STATE_SIGNED_IN;
            } else if (baseResponse.getCode() == 3306) {
                // At 5 errors the freeze message is shown. Otherwise the remaining count is 5
                // minus errorTimes: errorTimes 3 puts 2 into the message.
                if (baseResponse.getData().getErrorTimes() == 5) {
                    ToastUtil.show(R.string.login_freeze);
                } else {
                    ToastUtil.show(appContext.getString(R.string.login_error_times, baseResponse.getMsg(), (5 - baseResponse.getData().getErrorTimes())));
                }
                UserSession.clearLoginState();
                loginState = 0;
            } else {
                // Any other non-zero code also wipes the saved password, gesture, fingerprint,
                // cookies and both user records.
                UserSession.clearLoginState();
                loginState = 0;
            }
        }

        @Override
        public void showError(ExceptionHandler.ApiException e) {
            // A transport or API error only resets the state; the stored session data is kept.
            loginState = 0;
        }
    }

    /**
     * 退出登录
     */
    public static void signOut() {
        //帐号不管有没有登录，都做退出操作
        clearLoginState();
        // Local state is cleared and the sign-out broadcast is sent before the server request, so
        // the app is logged out locally even if the request fails. A code-0 reply repeats both
        // steps.
        SignOutReceiver.notifySignOut(appContext);
        ApiServiceBuilder.build(appContext, "cookie").create(UserApi.class)
                .signOut().d(c.i.c_2.e()).a(c.a.b.a_2.a())
                .b(new BaseObserver(appContext) {
                    @Override
                    public void onNext(Object o) {
                        BaseResponse baseResponse = (BaseResponse) o;
                        onSignOutResponse(baseResponse);
                    }

                    @Override
                    public void showError(ExceptionHandler.ApiException e) {
                        // Errors are only logged; local state is already cleared.
                        Logger.log(e.getMessage());
                    }

                    public void onSignOutResponse(BaseResponse baseResponse) {
                        if (baseResponse.getCode() == 0) {
                            //退出成功后，执行相关操作
                            clearLoginState();
                            SignOutReceiver.notifySignOut(appContext);
                        }
                    }
                });
    }

    /**
     * Stores the pending credentials in preferences and in currentUser, then copies fields into
     * usersCache and calls updateBankInfo after the card fields are set. When reached through
     * refreshUser, it writes whatever pending values are held at that time.
     */
    private static void syncUserToCache() {
        PrefsUtils.putString(KEY_PHONE, UserSession.pendingPhone);
        PrefsUtils.putString(KEY_PASSWORD, UserSession.pendingPassword);
        UserSession.currentUser.setPhone(UserSession.pendingPhone);
        UserSession.currentUser.setPassword(UserSession.pendingPassword);

        usersCache.setUserId(currentUser.getId());
        usersCache.setPhone(pendingPhone);
        usersCache.setPassword(pendingPassword);
        usersCache.setName(currentUser.getName());
        usersCache.setPasswordSalt(currentUser.getPasswordSalt());
        usersCache.setNick(currentUser.getNick());
        usersCache.setAvatar(currentUser.getAvatar());
        usersCache.setChannelId(currentUser.getChannelId());
        usersCache.setStatus(currentUser.getStatus());
        usersCache.setErrorTimes(currentUser.getErrorTimes());
        usersCache.setAvailableAmount(currentUser.getAvailableAmount());
        usersCache.setBankCode(currentUser.getBankCode());
        usersCache.setCardNo(currentUser.getCardNo());
        usersCache.setFreezeAmount(currentUser.getFreezeAmount());
        usersCache.setSpringProjectAmount(currentUser.getSpringProjectAmount());
        BankCardHelper.updateBankInfo();
    }

    /**
     * Clears the stored password but keeps the stored phone. It also empties the "Cookies_Prefs"
     * preferences, resets UserInfoStore, including its card flags, and blanks the listed fields of
     * currentUser.
     */
    private static void clearLoginState() {

        if (!TextUtils.isEmpty(getGesturePassword())) {
            saveGesturePassword("");
        }
        if (isFingerPrintEnabled()) {
            setFingerPrintEnabled(false);
        }
        pendingPhone = null;
        pendingPassword = null;
        PrefsUtils.remove(KEY_PASSWORD);
        PrefsUtils.getSharedPreferences("Cookies_Prefs").edit().clear().apply();

        UserInfoStore.clearUsers();
        currentUser.setPhone("");
        currentUser.setPassword("");
        currentUser.setAvailableAmount(0.0);
        currentUser.setAvatar("");
        currentUser.setBalance(0.0);
        currentUser.setBankCode("");
        currentUser.setCardNo("");
        currentUser.setFreezeAmount(0.0);
        currentUser.setId("");
        currentUser.setName("");
        currentUser.setNick("");
        currentUser.setSpringProjectAmount(0.0);
        currentUser.setStatus(0);
        currentUser.setType("");
    }

    /**
     * 可用余额记录
     *
     * @param offset   分页起点
     * @param limit    每页数量
     * @param callback 回调
     */
    public static void loadAvailableBalanceRecords(int offset, int limit, BaseObserver<BaseResponse<BaseList<AvailableBalanceRecord>>> callback) {
        // offset and limit are passed to the request unchanged.
        ApiServiceBuilder.build(appContext, "cookie").create(UserApi.class)
                .listBalanceRecords(offset, limit)
                .d(c.i.c_2.e()).a(c.a.b.a_2.a()).b(callback);
    }

    /**
     * 更新用户信息
     *
     * @param nick     昵称
     * @param sex      性别
     * @param callback 回调
     */
    public static void updateUserInfo(String nick, String sex, BaseObserver<BaseResponse<User>> callback) {
        // The id comes from usersCache, which is an empty string after clearLoginState. A null
        // nick or sex leaves that key out of the map.
        Map<String, String> map = new HashMap<>();
        map.put("id", usersCache.getUserId());
        if (nick != null) {
            map.put("nick", nick);
        }
        if (sex != null) {
            map.put("sex", sex);
        }
        ApiServiceBuilder.build(appContext, "cookie").create(UserApi.class)
                .updateUser(map)
                .d(c.i.c_2.e()).a(c.a.b.a_2.a())
                .b(callback);
    }

    /**
     * 更换头像 (a built-in avatar's file name or an uploaded picture's URL)
     */
    public static void updateAvatar(String avatar, BaseObserver<BaseResponse<User>> callback) {
        // The avatar key is always put, even when avatar is null.
        Map<String, String> map = new HashMap<>();
        map.put("id", usersCache.getUserId());
        map.put("avatar", avatar);
        ApiServiceBuilder.build(appContext, "cookie").create(UserApi.class)
                .updateUser(map)
                .d(c.i.c_2.e()).a(c.a.b.a_2.a())
                .b(callback);
    }

    /**
     * 刷新用户信息, 账号信息，等等
     */
    public static void refreshUser(LoginCallback callback) {
        // The user-info reply goes through LoginCallback, so success replaces currentUser and
        // syncs the cache again, and a non-zero code clears the session.
        loginState = LOGIN_STATE_SIGNING_IN;
        ApiServiceBuilder.build(appContext, "cookie").create(UserApi.class).getUserInfo()
                .d(c.i.c_2.e()).a(c.a.b.a_2.a())
                .b(null == callback ? new LoginCallback(appContext) : callback);
    }

    /**
     * 查询账户信息
     *
     * @param name        账号用户名
     * @param idCardCode  身份证号
     * @param baseObserver 回调
     */
    public static void queryAccountRecords(String name, String idCardCode, BaseObserver<BaseResponse> baseObserver) {
        // Sends the name and ID card number to UserApi.checkRealName; the observer receives the
        // raw response.
        ApiServiceBuilder.build(appContext, "cookie").create(UserApi.class)
                .checkRealName(name, idCardCode)
                .d(c.i.c_2.e())
                .a(c.a.b.a_2.a())
                .b(baseObserver);
    }

    /**
     * 数据提交运营后台
     *
     * @param name        提交人的名字
     * @param phone       提交人手机号
     * @param baseObserver 回调
     */
    public static void queryAccountRecordsByNet(String name, String phone, BaseObserver<BaseResponse> baseObserver) {
        // Sends name and phone through UserApi.sendFeedback.
        ApiServiceBuilder.build(appContext, "cookie").create(UserApi.class)
                .sendFeedback(name, phone)
                .d(c.i.c_2.e())
                .a(c.a.b.a_2.a())
                .b(baseObserver);
    }

    /**
     * 资产信息
     *
     * @param callback 回调
     */
    public static void loadTotalAssets(BaseObserver<BaseResponse<TotalAssetsInformation>> callback) {
        ApiServiceBuilder.build(appContext, "cookie").create(AssetsApi.class)
                .getMyAmount()
                .d(c.i.c_2.e())
                .a(c.a.b.a_2.a())
                .b(callback);
    }

    /**
     * 查询单个投资的回款记录
     *
     * @param tenderId 投标id
     * @param lastId   最后一页id
     */
    public static void loadIncomeRecords(String tenderId, int lastId, int limit, BaseObserver<BaseResponse<BaseList<Income>>> callback) {
        // tenderId, lastId and limit go to AssetsApi.listIncome unchanged.
        ApiServiceBuilder.build(appContext, "cookie").create(AssetsApi.class)
                .listIncome(tenderId, lastId, limit)
                .d(c.i.c_2.e())
                .a(c.a.b.a_2.a())
                .b(callback);
    }

    /**************************************************************************
     **************************  用户操作辅助方法   ****************************
     **************************************************************************/

    /**
     * 实名状态
     *
     * @return true / false
     */
    public static boolean isRealNameVerified() {
        // These checks read usersCache, so they reflect the last sync. After logout the status is
        // 0, and each check returns false.
        return (usersCache.getStatus() & STATUS_REAL_NAME) != 0;
    }

    /**
     * 绑卡状态
     *
     * @return true / false
     */
    public static boolean isBankCardBound() {
        return (usersCache.getStatus() & STATUS_BANK_CARD) != 0;
    }

    /**
     * 是否评测
     *
     * @return true / false
     */
    public static boolean isRiskEvaluated() {
        return (usersCache.getStatus() & STATUS_RISK_EVALUATED) != 0;
    }

    /**
     * 状态位未设置时弹出开户对话框
     *
     * @return true / false
     */
    public static boolean ensureAuthorized(BaseActivity activity) {
        // Tests the risk-evaluated bit 0x04. When it is missing, the dialog opens with type 2 and
        // the method returns false.
        if ((usersCache.getStatus() & STATUS_RISK_EVALUATED) == 0) {
            OpenAccountDialog.show(activity, 2);
            return false;
        }
        return true;
    }

    /**
     * 自动投标是否授权
     *
     * @return true / false
     */
    public static boolean isAutoTenderEnabled() {
        return (usersCache.getStatus() & STATUS_AUTO_TENDER) != 0;
    }

    /**
     * 是否设置支付密码
     *
     * @param activity activity
     * @return false / true
     */
    public static boolean isPayPasswordSet(BaseActivity activity) {
        // Returns whether bit 0x10 is set and shows nothing.
        if ((usersCache.getStatus() & STATUS_PAY_PASSWORD) == 0) {
            return false;
        }
        return true;
    }

    /**
     * 验证实名和绑卡
     *
     * @param activity activity
     * @return 未通过验证时为 true
     */
    public static boolean ensureCertified(BaseActivity activity) {
        // 是否实名验证
        if (!isRealNameVerified()) {
            // Real name is checked before the bank card, so a user missing both sees only the
            // real-name dialog.
            OpenAccountDialog.show(activity, TYPE_REAL_NAME);
            return true;
        }

        // 是否绑定银行卡
        if (!isBankCardBound()) {
            OpenAccountDialog.show(activity, TYPE_BANK_CARD);
            return true;
        }
        // The return value has the opposite sense to the other ensure methods: true means a check
        // failed and a dialog was shown.
        return false;
    }

    /**
     * 验证是否评测
     *
     * @param activity activity
     * @return true / false
     */
    public static boolean ensureEvaluated(final BaseActivity activity) {
        // 检测是否评测
        if ((usersCache.getStatus() & STATUS_EVALUATE_MASK) == 0) {
            // Confirming opens the evaluation page at base_page_domain plus evaluating_url, and
            // cancelling dismisses the dialog.
            DialogUtil.showDialog(activity, R.string.tips, R.string.tip_make_evaluate, R.string.confirm,
                    R.string.cancel, true, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                            EventDetailsNoBackActivity.startWithTitleRes(
                                    activity, R.string.risk_evaluating,
                                    ResourceUtil.getString(R.string.base_page_domain) + ResourceUtil.getString(R.string.evaluating_url));

                        }
                    }, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                        }
                    });
            // Returns false at once without waiting for the user. The status only changes after a
            // later sync through LoginCallback.
            return false;
        }
        return true;
    }

    /**
     * 自动投标授权检测，未授权则提示开通权限
     *
     * @param activity 上下文
     * @return true / false
     */
    public static boolean ensureAutoTenderAllowed(final BaseActivity activity) {
        // 检测自动授权
        if ((usersCache.getStatus() & STATUS_AUTO_TENDER_PROTOCOL) == 0) {
            // Confirming opens the page at xw_base_url plus xw_allow_auto_tender_url, titled with
            // the auto-tender protocol string.
            DialogUtil.showDialog(activity, R.string.tips, R.string.tip_allow_auto_tender, R.string.confirm, R.string.cancel, true, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                    EventDetailsNoBackActivity.startWithTitleRes(
                            activity, R.string.multi_auto_tender_protocol,
                            StringUtils.getString(R.string.xw_base_url) + StringUtils.getString(R.string.xw_allow_auto_tender_url));
                }
            }, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.cancel();
                }
            });
            // The user's choice in the dialog does not affect this result, which is false whenever
            // bit 0x100 is clear.
            return false;
        }
        return true;
    }


}
