package com.ixmebex.duoduolicai.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.ixmebex.commonlib.activity.BaseActivity;
import com.ixmebex.commonlib.fragment.BaseFragment;
import com.ixmebex.duoduolicai.R;
import com.ixmebex.duoduolicai.adapter.CommonFragmentPageAdapter;
import com.ixmebex.duoduolicai.fragment.LoginFragment;
import com.ixmebex.duoduolicai.fragment.RegisterFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 登录注册页面: two tabs, sign in (LoginFragment) and sign up (RegisterFragment, whose second step
 * RegisterActivity reports back here).
 */
public class LoginOrRegisterActivity extends BaseActivity {
    @BindView(R.id.vp_login_or_register)
    ViewPager vp;
    @BindView(R.id.tab)
    TabLayout tabLayout;

    private RegisterFragment registerFragment;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login_or_register;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Index 0 is sign in and index 1 is sign up, as the tab titles below.
        List<BaseFragment> fragments = new ArrayList<>();
        fragments.add(new LoginFragment());
        registerFragment = new RegisterFragment();
        fragments.add(registerFragment);
        vp.setAdapter(new CommonFragmentPageAdapter(getSupportFragmentManager(), fragments));
        tabLayout.setupWithViewPager(vp);
        tabLayout.getTabAt(0).setText(R.string.sign_in_title);
        tabLayout.getTabAt(1).setText(R.string.sign_up_title);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // RegisterActivity (request 0): signed up, so sign in with the number it saved (LoginFragment
        // fills it in on resume); rejected (404), so the form starts over.
        if (requestCode == 0) {
            if (resultCode == Activity.RESULT_OK) {
                registerFragment.resetForm();
                vp.setCurrentItem(0);
            } else if (resultCode == 404) {
                registerFragment.resetForm();
            }
        }
    }
}
