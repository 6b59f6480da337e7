/*
 * Lets the user pick male or female, with a check icon marking the current choice. onCreate marks
 * the sex already stored in UserInfoStore. Each choice handler marks the tapped row at once, then
 * sends the matching value through UserSession.updateUserInfo. Only a success response writes the
 * new value back into the user held by UserInfoStore, so the check mark is set before the server
 * has answered.
 */
package com.ixmebex.duoduolicai.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.ixmebex.commonlib.activity.BaseActivity;
import com.ixmebex.commonlib.util.ToastUtil;
import com.ixmebex.duoduolicai.R;
import com.ixmebex.duoduolicai.api.UserInfoStore;
import com.ixmebex.duoduolicai.api.UserSession;
import com.ixmebex.duoduolicai.bean.BaseResponse;
import com.ixmebex.duoduolicai.bean.User;
import com.ixmebex.duoduolicai.util.BitmapUtils;
import com.ixmebex.duoduolicai.util.net.BaseObserver;

/**
 * <b>描述</b>：性别设置界面
 */

public class ChangeSexActivity extends BaseActivity {

    /**
     * Values stored on the user and sent to the server; onCreate compares the stored sex against
     * them.
     */
    private static final String SEX_MALE    = "MALE";
    private static final String SEX_FEMALE  = "FEMALE";
    @BindView(R.id.tv_sex_male)
    TextView                    tvSexMale;
    @BindView(R.id.tv_sex_female)
    TextView                    tvSexFemale;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_sex;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolbarTitle(R.string.tag_sex);
        // A switch on a null String throws; the sex is null until the account page has loaded
        // it, which marks nothing, like any other value.
        switch (String.valueOf(UserInfoStore.getUsers().getSex())) {
            case SEX_MALE:
                markSelected(tvSexMale);
                break;
            case SEX_FEMALE:
                markSelected(tvSexFemale);
                break;
        }
    }

    public void chooseMale(View v) {
        markSelected(tvSexMale);
        saveSex("MALE");
    }

    public void chooseFemale(View v) {
        markSelected(tvSexFemale);
        saveSex("FEMALE");
    }

    private void saveSex(final String sex) {

        // The nick argument is an empty string here, since only the sex is being changed.
        UserSession.updateUserInfo("", sex, new BaseObserver(this) {
            @Override
            public void onNext(Object data) {
                handleResponse((BaseResponse<User>) data);
            }

            public void handleResponse(BaseResponse<User> user) {
                super.onNext(user);
                if (user.getCode().intValue() == 0) {
                    ToastUtil.showToast(R.string.change_success);
                    UserInfoStore.getUsers().setSex(sex);
                }
            }
        });
    }

    /**
     * Both rows are cleared before one is marked, so at most one row shows the check icon.
     */
    private void markSelected(TextView textView) {
        tvSexMale.setCompoundDrawables(null, null, null, null);
        tvSexFemale.setCompoundDrawables(null, null, null, null);
        Drawable drawable = BitmapUtils.getDrawable(R.drawable.ic_confirm);
        // setCompoundDrawables draws with the drawable's own bounds, so they are set to its
        // minimum size before the drawable is attached.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        textView.setCompoundDrawables(null, null, drawable, null);
    }
}
