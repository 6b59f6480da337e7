/*
 * Shows the pull-to-refresh header: a tip text and an icon inflated from a layout, both updated by
 * the refresh callbacks. Position changes swap the tip as the pull crosses the refresh offset.
 * Prepare starts a pulsing icon, and begin switches to the refreshing text. Complete stops the
 * animation and shows the finished icon and text. Colors come from resource ids, and the red theme
 * is applied at construction.
 */
package com.ixmebex.commonlib.view.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixmebex.commonlib.ResIds;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrUIHandler;
import in.srain.cube.views.ptr.indicator.PtrIndicator;

public class RefreshHeader extends LinearLayout implements PtrUIHandler {

    private TextView tipsText;
    private ImageView iconView;
    /**
     * Created lazily on the first prepare and reused for every later refresh.
     */
    private Animation arrowAnimation;

    public RefreshHeader(Context context) {
        super(context);
        initView();
    }

    public RefreshHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public RefreshHeader(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    /**
     * Leaves the text and icon as they are; the next prepare overwrites both.
     */
    @Override
    public void onUIReset(PtrFrameLayout frame) {
    }

    @Override
    public void onUIRefreshPrepare(PtrFrameLayout frame) {
        // When the header is kept during refresh, the pull tip is shown; otherwise the release tip
        // is shown.
        if (frame.isKeepHeaderWhenRefresh()) {
            tipsText.setText(ResIds.string.tips_pull_refresh);
        } else {
            tipsText.setText(ResIds.string.tips_loosen_refresh);
        }
        if (arrowAnimation == null) {
            // Scales only horizontally, from zero to full width around the view's center. With
            // reverse mode, infinite repeats and 100 ms per pass, the icon narrows and widens in a
            // 200 ms cycle until the animation is cleared.
            arrowAnimation = new ScaleAnimation(0.0f, 1.0f, 1.0f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            arrowAnimation.setRepeatMode(Animation.REVERSE);
            arrowAnimation.setFillAfter(true);
            arrowAnimation.setRepeatCount(Animation.INFINITE);
            arrowAnimation.setDuration(100);
        }
        iconView.setImageResource(ResIds.mipmap.ic_refreshing);
        iconView.startAnimation(arrowAnimation);
    }

    @Override
    public void onUIRefreshBegin(PtrFrameLayout frame) {
        // Only the text changes; the icon animation started in prepare keeps running.
        tipsText.setText(ResIds.string.tips_refreshing);
    }

    @Override
    public void onUIRefreshComplete(PtrFrameLayout frame) {
        // Clearing first stops the endless scale, so the finished icon is not left mid-pulse.
        iconView.clearAnimation();
        iconView.setImageResource(ResIds.mipmap.ic_refreshed);
        tipsText.setText(ResIds.string.tips_refresh_success);
    }

    @Override
    public void onUIPositionChange(PtrFrameLayout frame, boolean isUnderTouch, byte status, PtrIndicator ptrIndicator) {
        final int mOffsetToRefresh = frame.getOffsetToRefresh();
        final int currentPos = ptrIndicator.getCurrentPosY();
        final int lastPos = ptrIndicator.getLastPosY();
        // Fires only when this move crosses the offset downward. For example, offset 100, last 105
        // and current 95 restore the pull tip, but only under touch and in prepare status.
        if (currentPos < mOffsetToRefresh && lastPos >= mOffsetToRefresh) {
            if (isUnderTouch && status == PtrFrameLayout.PTR_STATUS_PREPARE) {
                //拉动距离回落到刷新临界点以下
                tipsText.setText(ResIds.string.tips_pull_refresh);
            }
        } else if (currentPos > mOffsetToRefresh && lastPos <= mOffsetToRefresh) {
            // An upward crossing needs last at or below the offset and current strictly above it.
            // A move from 99 to 100 triggers neither branch; the next move, from 100 to 101, shows
            // the release tip.
            if (isUnderTouch && status == PtrFrameLayout.PTR_STATUS_PREPARE) {
                //拉动距离超过刷新临界点
                tipsText.setText(ResIds.string.tips_loosen_refresh);
            }
        }

    }

    private void initView() {
        // The views must be looked up before setTheme runs, because setColors writes to tipsText.
        inflate(getContext(), ResIds.layout.item_refresh_header, this);
        tipsText = (TextView) findViewById(ResIds.id.tv_refresh_tips);
        iconView = (ImageView) findViewById(ResIds.id.iv_refresh_ic);
        setTheme(PullToRefresh.Theme.THEME_RED);
    }


    /**
     * A null theme throws from the switch; any other value outside the two cases changes nothing.
     */
    public void setTheme(PullToRefresh.Theme theme) {
        switch (theme) {
            case THEME_RED:
                setColors(ResIds.color.colorPrimary, ResIds.color.colorTextAccent);
                break;
            case THEME_WHITE:
                setColors(ResIds.color.colorBackgroundPrimary, ResIds.color.colorTextAdditional);
                break;
            default:
                break;
        }
    }

    public void setColors(int bgColorRes, int textColorRes) {
        setBackgroundResource(bgColorRes);
        // Both arguments are resource ids. The background is set from its id, and the text color
        // is resolved through the context's resources.
        tipsText.setTextColor(getContext().getResources().getColor(textColorRes));
    }
}
