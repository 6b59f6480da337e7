/*
 * Lets the user edit their nickname and save it from the toolbar menu. onCreate prefills the field
 * from UserInfoStore. The save item checks the text locally, then sends it through
 * UserSession.updateUserInfo. A success response copies the returned nick into
 * BankCardHelper.currentUser before closing the screen.
 */
package com.ixmebex.duoduolicai.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;

import butterknife.BindView;

import com.ixmebex.commonlib.activity.BaseActivity;
import com.ixmebex.commonlib.util.DialogUtil;
import com.ixmebex.commonlib.util.ToastUtil;
import com.ixmebex.duoduolicai.R;
import com.ixmebex.duoduolicai.api.UserInfoStore;
import com.ixmebex.duoduolicai.api.UserSession;
import com.ixmebex.duoduolicai.bean.BaseResponse;
import com.ixmebex.duoduolicai.bean.User;
import com.ixmebex.duoduolicai.util.BankCardHelper;
import com.ixmebex.duoduolicai.util.net.BaseObserver;

/**
 * <b>描述</b>：昵称设置界面
 */

public class ChangeNickActivity extends BaseActivity {

    @BindView(R.id.et_change_nick)
    EditText etChangeNick;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_nick;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolbarTitle(R.string.tag_nick);
        etChangeNick.setText(UserInfoStore.getUsers().getNick());
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_change_name, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_save:
                String nick = etChangeNick.getText().toString();

                // Checks run in order: empty text is rejected first, then anything over 8
                // characters. For example, a 9-character nick shows the too-long dialog and sends
                // no request.
                if (TextUtils.isEmpty(nick)) {
                    DialogUtil.showMessageDialog(this, R.string.tips_nick_null);
                    break;
                }
                if (nick.length() > 8) {
                    DialogUtil.showMessageDialog(this, R.string.tips_nick_long);
                    break;
                }

                // The sex argument is sent as an empty string, just as ChangeSexActivity sends an
                // empty nick.
                UserSession.updateUserInfo(nick, "", new BaseObserver(this) {
                    @Override
                    public void onNext(Object data) {
                        handleResponse((BaseResponse<User>) data);
                    }

                    public void handleResponse(BaseResponse<User> user) {
                        super.onNext(user);
                        // On a non-zero code the server's message is shown and the screen stays
                        // open for another try.
                        if (user.getCode().intValue() == 0) {
                            BankCardHelper.currentUser.setNick(user.getData().getNick());
                            ToastUtil.showToast(R.string.change_success);
                            finish();
                        }else {
                            ToastUtil.showToast(user.getMsg());
                        }
                    }});
                break;
            default:
                break;
        }

        // Every branch reaches this line, the rejected ones included, because each case only
        // breaks out of the switch.
        return super.onOptionsItemSelected(item);
    }
}
