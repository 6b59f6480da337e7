/*
 * Keeps one shared Users record and two bank-card flags behind static methods, and fills them from
 * two account requests. loadBankCard and loadAccountInfo each build a service with the "cookie"
 * argument. Their observers copy fields from successful responses into the shared record and pass
 * results on to an optional callback. UserSession holds this same Users instance as its cache and
 * calls clearUsers when it clears the login, so every change is made in place rather than by
 * replacing the object.
 */
package com.ixmebex.duoduolicai.api;

import android.content.Context;
import android.text.TextUtils;

import com.ixmebex.duoduolicai.bean.AccountInfo;
import com.ixmebex.duoduolicai.bean.BankCardInfo;
import com.ixmebex.duoduolicai.bean.BaseResponse;
import com.ixmebex.duoduolicai.bean.Users;
import com.ixmebex.duoduolicai.common.DDApp;
import com.ixmebex.duoduolicai.api2.UserApi;
import com.ixmebex.duoduolicai.util.BankCardHelper;
import com.ixmebex.duoduolicai.util.net.ApiServiceBuilder;
import com.ixmebex.duoduolicai.util.net.BaseObserver;
import com.ixmebex.duoduolicai.util.net.ExceptionHandler;

public class UserInfoStore {

    /**
     * The only Users instance, handed out by getUsers. It is mutated but never reassigned, so
     * references kept elsewhere, such as UserSession's usersCache, always see the current values.
     */
    private static Users users = new Users();
    /**
     * Set true only by a bank-card response with code 0. Reset by a failed request and by
     * clearUsers; code 3331 and other codes leave it unchanged.
     */
    private static boolean bankInfoLoaded = false;
    /**
     * True after code 0 and false after code 3331 or clearUsers; any other response code keeps the
     * previous value.
     */
    private static boolean cardBound = false;
    /**
     * Read once when the class is loaded and then used to build every service in this class.
     */
    private static Context appContext = DDApp.getAppContext();

    public static boolean isBankInfoLoaded() {
        return bankInfoLoaded;
    }

    public static boolean isCardBound() {
        return cardBound;
    }

    public static Users getUsers() {
        return users;
    }

    /**
     * Reads the shared Users record, which syncUserToCache fills from the login credentials.
     * UserSession.isLoggedIn checks currentUser instead, and clearLoginState empties both.
     */
    public static boolean isLoggedIn() {
        // 本地是否存放用户的手机号和密码
        return !TextUtils.isEmpty(getUsers().getPhone()) && !TextUtils.isEmpty(getUsers().getPassword());
    }

    /**
     * Resets fields in place, so anyone holding the instance sees the cleared state. point,
     * waitInterest, inviteNum, sign, channelId, errorTimes and springProjectAmount are not touched
     * here.
     */
    public static void clearUsers() {
        bankInfoLoaded = false;
        cardBound = false;
        users.setUserId("");
        users.setPhone("");
        users.setName("");
        users.setSex("");
        users.setPassword("");
        users.setPasswordSalt("");
        users.setNick("");
        users.setAvatar("");
        users.setStatus(0);
        users.setCardNo("");
        users.setBankCode("");
        users.setBankName("");
        users.setBankLogo(0);
        users.setAvailableAmount(0.0);
        users.setTotal(0.0);
        users.setFreezeAmount(0.0);
        users.setCouponNum(0);
        users.setIncome(0.0);
    }

    /**
     * Updates the cache from the response before calling callback.onNext. Failures reach
     * callback.showError, but callback.onCompleted is never called from this observer, unlike
     * loadAccountInfo.
     */
    public static void loadBankCard(final BaseObserver<BaseResponse<BankCardInfo>> callback) {
        ApiServiceBuilder.build(appContext, "cookie").create(UserApi.class).getBankCard()
                .d(c.i.c_2.e()).a(c.a.b.a_2.a())
                .b(new BaseObserver(appContext) {
                    @Override
                    public void onNext(Object o) {
                        BaseResponse<BankCardInfo> baseResponse = (BaseResponse<BankCardInfo>) o;
                        onBankCardResponse(baseResponse);
                    }

                    @Override
                    public void showError(ExceptionHandler.ApiException e) {
                        // Only the loaded flag is reset on error; cardBound and the stored card
                        // fields keep their last values.
                        UserInfoStore.bankInfoLoaded = false;
                        if (callback != null) {
                            callback.showError(e);
                        }
                    }

                    public void onBankCardResponse(BaseResponse<BankCardInfo> baseResponse) {
                        // Code 0 sets both flags and copies the card number and bank code. Code
                        // 3331 empties the card fields and clears cardBound but leaves
                        // bankInfoLoaded as it was. Other codes change nothing, and the callback
                        // still receives every response.
                        if (baseResponse.getCode() == 0) {
                            UserInfoStore.cardBound = true;
                            UserInfoStore.bankInfoLoaded = true;
                            UserInfoStore.users.setCardNo(baseResponse.getData().getCardNo());
                            UserInfoStore.users.setBankCode(baseResponse.getData().getBankCode());
                            // Called only after both card fields have been written.
                            BankCardHelper.updateBankInfo();
                        } else if (baseResponse.getCode() == 3331) {
                            UserInfoStore.cardBound = false;
                            UserInfoStore.users.setCardNo("");
                            UserInfoStore.users.setBankCode("");
                        }
                        if (callback != null) {
                            callback.onNext(baseResponse);
                        }
                    }
                });
    }

    /**
     * 个人账户信息
     *
     * @param callback 回调函数
     */
    public static void loadAccountInfo(final BaseObserver<BaseResponse<AccountInfo>> callback) {
        ApiServiceBuilder.build(appContext, "cookie").create(UserApi.class)
                .getAccountInfo()
                .d(c.i.c_2.e())
                .a(c.a.b.a_2.a())
                .b(new BaseObserver(appContext) {
                    @Override
                    public void onNext(Object o) {
                        BaseResponse<AccountInfo> baseResponse = (BaseResponse<AccountInfo>) o;
                        onAccountInfoResponse(baseResponse);
                    }

                    public void onAccountInfoResponse(BaseResponse<AccountInfo> baseResponse) {
                        // BaseObserver's own onNext handling runs before the callback and the
                        // cache update.
                        super.onNext(baseResponse);
                        // The callback is notified before applyAccountInfo runs, so getUsers()
                        // read inside callback.onNext still holds the previous amounts.
                        if (callback != null) {
                            callback.onNext(baseResponse);
                        }
                        if (baseResponse.getCode() == 0) {
                            UserInfoStore.applyAccountInfo(baseResponse.getData());
                        }
                    }

                    @Override
                    public void showError(ExceptionHandler.ApiException e) {
                        if (callback != null) {
                            callback.showError(e);
                        }
                    }

                    @Override
                    public void onCompleted() {
                        if (callback != null) {
                            callback.onCompleted();
                        }
                    }
                });
    }

    /**
     * Copies nine account fields from a code-0 response; card, identity and credential fields are
     * left as they are.
     */
    private static void applyAccountInfo(AccountInfo accountInfo) {
        users.setTotal(accountInfo.getTotal());
        users.setAvailableAmount(accountInfo.getAvailableAmount());
        users.setIncome(accountInfo.getIncome());
        users.setCouponNum(accountInfo.getCouponNum());
        users.setSex(accountInfo.getSex());
        users.setPoint(accountInfo.getPoint());
        users.setWaitInterest(accountInfo.getWaitInterest());
        users.setInviteNum(accountInfo.getInviteNum());
        users.setSign(accountInfo.getSign());
    }
}
