package com.ixmebex.duoduolicai.view;

import android.content.Context;
import android.support.v4.view.ActionProvider;
import android.view.LayoutInflater;
import android.view.View;

import com.ixmebex.duoduolicai.R;

/**
 * Action view of the daily sign-in item (menu_sign_in): a word that reports its clicks and turns
 * to "signed" once today's sign-in is done.
 */
public class MyActionProvider extends ActionProvider {

    private OnActionClickListener onActionClickListener;
    private View tvSign;
    private View tvSigned;
    private boolean signed; // kept, as the action view may be created after showSigned

    public MyActionProvider(Context context) {
        super(context);
    }

    @Override
    public View onCreateActionView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_action_sign_in, null);
        tvSign = view.findViewById(R.id.tv_sign);
        tvSigned = view.findViewById(R.id.tv_signed);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onActionClickListener != null) {
                    onActionClickListener.onActionClick();
                }
            }
        });
        updateViews();
        return view;
    }

    public void setOnActionClickListener(OnActionClickListener onActionClickListener) {
        this.onActionClickListener = onActionClickListener;
    }

    /**
     * 显示已签到
     */
    public void showSigned() {
        signed = true;
        updateViews();
    }

    private void updateViews() {
        if (tvSign != null) {
            tvSign.setVisibility(signed ? View.GONE : View.VISIBLE);
            tvSigned.setVisibility(signed ? View.VISIBLE : View.GONE);
        }
    }

    public interface OnActionClickListener {
        void onActionClick();
    }
}
