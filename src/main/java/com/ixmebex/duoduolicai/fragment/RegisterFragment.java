/*
 * Handles the first registration step. It requests an SMS code for an 11-character phone number,
 * fills the code in from an incoming SMS, and has the server check it before opening
 * RegisterActivity with the phone and code. The get-code button is disabled from the request until
 * the request fails or a 60-second countdown ends. That countdown is created in onActivityCreated
 * and cancelled in onDestroyView. The SMS receiver is registered on the host activity from onStart
 * to onStop.
 */
package com.ixmebex.duoduolicai.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.telephony.SmsMessage;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixmebex.commonlib.util.ToastUtil;
import com.ixmebex.commonlib.fragment.BaseFragment;
import com.ixmebex.commonlib.view.XEditText;
import com.ixmebex.duoduolicai.R;
import com.ixmebex.duoduolicai.activity.LoginOrRegisterActivity;
import com.ixmebex.duoduolicai.activity.RegisterActivity;
import com.ixmebex.duoduolicai.api.UserSession;
import com.ixmebex.duoduolicai.bean.BaseResponse;
import com.ixmebex.duoduolicai.util.EventTracker;
import com.ixmebex.duoduolicai.util.net.BaseObserver;
import com.ixmebex.duoduolicai.util.net.ExceptionHandler;

import java.util.HashMap;

/**
 * 账户注册
 */
public class RegisterFragment extends BaseFragment {

    @BindView(R.id.xet_account)
    XEditText xetAccount;
    @BindView(R.id.xet_verify)
    XEditText xetVerify;
    @BindView(R.id.bt_get_verify)
    Button btGetVerify;
    /**
     * The timer is created in onActivityCreated and started only after the server answers code 0
     * to a code request.
     */
    private CountDownTimer countDownTimer;
    private String smsReceivedAction; // 短信接收广播action
    private LoginOrRegisterActivity activity;
    /**
     * This is non-null only between onStart and onStop, which lets onStop tell whether there is
     * anything to unregister.
     */
    private BroadcastReceiver smsReceiver;

    public RegisterFragment() {
        smsReceivedAction = "android.provider.Telephony.SMS_RECEIVED";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_register;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.activity = (LoginOrRegisterActivity) context;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The timer runs 60000 ms with a tick every 1000 ms. The label is the whole seconds left
        // followed by wait_seconds; 59400 ms left gives "59" and then that text.
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Ticks can still arrive after the bindings are cleared and btGetVerify is null,
                // so both callbacks check for that first.
                if (btGetVerify != null) {
                    String countDown = String.valueOf(millisUntilFinished / 1000 + getString(R.string.wait_seconds));
                    btGetVerify.setText(countDown);
                    // The button is disabled again on every tick, so if resetForm re-enables it
                    // mid-countdown, the next tick disables it once more.
                    setVerifyButtonEnabled(false);
                }
            }

            @Override
            public void onFinish() {
                if (btGetVerify != null) {
                    btGetVerify.setText(R.string.get_verify);
                    setVerifyButtonEnabled(true);
                }
            }
        };
    }

    @Override
    public void onStart() {
        super.onStart();
        // 注册短信接收器
        smsReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // The filter registers only this action, so the check just confirms the intent
                // before its extras are read.
                if (intent.getAction().equals(smsReceivedAction)) {
                    Bundle bundle = intent.getExtras();
                    if (bundle != null) {
                        // The "pdus" extra holds one raw byte array per message part, and each is
                        // converted to an SmsMessage.
                        Object[] pdusObj = (Object[]) bundle.get("pdus");
                        if (pdusObj != null) {
                            SmsMessage[] messages = new SmsMessage[pdusObj.length];
                            for (int i = 0; i < pdusObj.length; i++) {
                                // 将pdus中的数据转换成SmsMessage对象
                                messages[i] = SmsMessage.createFromPdu((byte[]) pdusObj[i]);
                            }
                            // 分析取出的数据，取出短信内容得到有用的信息设置到EditText上
                            for (SmsMessage sms : messages) {
                                // Each part's body is checked separately, so the prefix and the
                                // six characters must sit in the same part. A later match
                                // overwrites an earlier one.
                                String body = sms.getMessageBody();
                                String msgHead = getString(R.string.message_head);
                                // Only bodies that start with message_head are used. The 6
                                // characters right after the prefix are taken as the code; a
                                // shorter body is skipped.
                                if (body.startsWith(msgHead) && body.length() >= msgHead.length() + 6) {
                                    // For example, with message_head "H" and the body "H123456
                                    // ...", the code filled in is "123456".
                                    String verifyCode = body.substring(msgHead.length(), msgHead.length() + 6);
                                    xetVerify.setText(verifyCode);
                                }
                            }
                        }
                    }
                }
            }
        };
        // 注册意图过滤器
        activity.registerReceiver(smsReceiver, new IntentFilter(smsReceivedAction));
    }

    @Override
    public void onStop() {
        super.onStop();
        // 取消注册短信接收器
        if (smsReceiver != null) {
            activity.unregisterReceiver(smsReceiver);
            smsReceiver = null;
        }
    }

    @Override
    public void onDestroyView() {
        // The countdown goes on while the screen is stopped, e.g. while the user reads the SMS.
        if (countDownTimer != null) {
            // The timer is cancelled before the view goes, which stops ticks from touching the
            // view after this point.
            countDownTimer.cancel();
        }
        super.onDestroyView();
    }

    /**
     * This clears both inputs and restores the get-code button's label and enabled state. It needs
     * the views bound and does not stop a running countdown.
     */
    public void resetForm() {
        xetAccount.setText("");
        xetVerify.setText("");
        setVerifyButtonEnabled(true);
        btGetVerify.setText(R.string.get_verify);
    }

    @OnClick({R.id.bt_get_verify, R.id.bt_next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_get_verify:
                // get verify code.
                final String account = xetAccount.getText().toString().trim();
                // Only the phone is needed to request a code; its length check matches the one on
                // the login screen.
                if (TextUtils.isEmpty(account)) {
                    ToastUtil.showToast(R.string.tips_input_null);
                    return;
                }
                if (account.length() != 11){
                    ToastUtil.showToast(R.string.tips_input_right_phone_number);
                    return;
                }
                // 禁用获取验证码按钮
                setVerifyButtonEnabled(false);
                UserSession.getVerify("type_sign_up", account, new BaseObserver(activity){

                    @Override
                    public void onNext(Object result) {
                        handleGetVerify((BaseResponse) result);
                    }

                    @Override
                    public void onError(ExceptionHandler.ApiException ex) {
                        super.onError(ex);
                        setVerifyButtonEnabled(true);
                    }

                    public void handleGetVerify(BaseResponse result) {
                        if (result.getCode() == 0) { //获取成功
                            // On success the countdown keeps the button disabled and changes the
                            // label each second, then onFinish enables it again.
                            countDownTimer.start();
                        }else{	//获取失败
                            setVerifyButtonEnabled(true);
                            ToastUtil.showToast(result.getMsg());
                        }
                    }
                });

                // The event is logged right after the request is sent, before any answer, so every
                // valid tap is recorded whatever the outcome.
                HashMap<String,Object> map = new HashMap<>();
                map.put("手机号",account);
                EventTracker.logEvent("注册页-点击获取验证码",map);
                break;
            case R.id.bt_next:
                // 验证验证码
                final String account2 = xetAccount.getText().toString().trim();
                final String verify = xetVerify.getText().toString().trim();
                if (TextUtils.isEmpty(account2) || TextUtils.isEmpty(verify)) {
                    ToastUtil.showToast(R.string.tips_input_null);
                    return;
                }
                if (!TextUtils.isEmpty(account2) && account2.length() != 11){
                    ToastUtil.showToast(R.string.tips_input_right_phone_number);
                    return;
                }
                // Checks the code (type, phone, code: verifyPhone hands them on in this order).
                UserSession.verifyPhone("type_sign_up", account2, verify, new BaseObserver(activity) {
                    /**
                     * 成功回调
                     */
                    @Override
                    public void onNext(Object result) {
                        handleSignUp((BaseResponse) result);
                    }

                    public void handleSignUp(BaseResponse result) {
                        // The superclass onNext is called here, inside handleSignUp, rather than
                        // from the overridden onNext above.
                        super.onNext(result);
                        if (result.getCode() == 0) {
                            // The phone and code that were checked are passed on, so the next step
                            // can use the same values.
                            RegisterActivity.start(activity, account2, verify);
                        }else{	//获取失败
                            ToastUtil.showToast(result.getMsg());
                        }
                    }
                });
                break;
        }
    }

    /**
     * 设置获取验证码按钮是否可用
     */
    private void setVerifyButtonEnabled(boolean enabled) {
        // Both branches apply the same enabled flag; only the text color differs between the
        // enabled and disabled looks.
        if (enabled) {
            btGetVerify.setEnabled(enabled);
            btGetVerify.setTextColor(Color.parseColor("#FF866B"));
        } else {
            btGetVerify.setEnabled(enabled);
            btGetVerify.setTextColor(Color.parseColor("#999999"));
        }
    }
}
