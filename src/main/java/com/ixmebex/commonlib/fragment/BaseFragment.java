package com.ixmebex.commonlib.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ixmebex.commonlib.activity.BaseActivity;

/**
 * Fragment 基类, the fragment twin of BaseActivity: inflates getLayoutId(), binds ButterKnife,
 * then calls initView().
 */
public abstract class BaseFragment extends Fragment {

    private Unbinder unbinder; // ButterKnife unbinder

    protected BaseActivity context; // the host activity, set on attach
    protected View rootView; // root of the layout from getLayoutId()

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof BaseActivity) {
            this.context = (BaseActivity) context;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    protected abstract int getLayoutId();

    /**
     * Runs once the layout is inflated and bound.
     */
    protected void initView() {
    }

    public void openActivity(Class<?> cls) {
        startActivity(new Intent(getActivity(), cls));
    }
}
