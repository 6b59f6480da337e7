/*
 * Base RxJava subscriber for API calls. Every error is converted to an ApiException and passed
 * down an overridable chain that ends in a toast chosen by connectivity. Each result that is a
 * BaseResponse has its code checked while the user is logged in.
 */
package com.ixmebex.duoduolicai.util.net;

import android.content.Context;

import com.ixmebex.commonlib.util.NetworkUtil;
import com.ixmebex.commonlib.util.ToastUtil;
import com.ixmebex.duoduolicai.R;
import com.ixmebex.duoduolicai.api.UserInfoStore;
import com.ixmebex.duoduolicai.api.UserSession;
import com.ixmebex.duoduolicai.bean.BaseResponse;
import com.ixmebex.duoduolicai.util.net.ExceptionHandler.ApiException;

/**
 * des:订阅封装
 *
 */
public abstract class BaseObserver<T> extends rx.Subscriber<T> {

    private Context context;

    public BaseObserver(Context context) {
        super();
        this.context = context;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onCompleted() {
    }

    protected void onFinish() {
    }

    /**
     * Errors that are not already ApiException go through ExceptionHandler.toApiException, so
     * subclasses handle one type; the cast selects the ApiException overload.
     */
    @Override
    public void onError(Throwable e) {
        if (e instanceof ApiException) {
            onError((ApiException) e);
        } else {
            onError(ExceptionHandler.toApiException(e));
        }
    }

    /**
     * 请求出错的回调。Hooks, each handing on to the next by default:
     * onError(ApiException) -> onRequestError -> onApiError -> showError (the toast).
     * Override any of them; call super to keep the ones after it.
     */
    public void onError(ApiException e) {
        onRequestError(e);
    }

    public void onRequestError(ApiException e) {
        onApiError(e);
    }

    public void onApiError(ApiException e) {
        showError(e);
    }

    /**
     * 错误回调
     */
    public void showError(ApiException e) {
        //全局处理错误信息
        if (NetworkUtil.isNetworkConnected()) {
            ToastUtil.show(R.string.tips_net_error);
        } else {
            ToastUtil.show(R.string.tips_no_net);
        }
    }

    //进行统一处理
    @Override
    public void onNext(T t) {
        // Subclasses that override onNext must call super to keep this check. A code other than 0
        // leads to signIn only when restoreSavedLogin returns true.
        if(t instanceof BaseResponse
                && UserInfoStore.isLoggedIn()){
            int resultState = ((BaseResponse) t).getCode();
            if(resultState!=0 && UserSession.restoreSavedLogin()){
                //返回码非0时重新登录
                UserSession.signIn();
            }
        }
    }
}
