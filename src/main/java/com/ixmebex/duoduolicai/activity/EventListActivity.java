/*
 * Lists events from HomeApi.getSpreads with the fixed type "ACTIVITY", page by page, storing each
 * page in extraItems and refreshCount and then updating the empty-state panel. Tapping an event
 * that has started opens EventDetailsActivity with its title, URL and share data. Tapping one
 * whose state is 0 opens a centred dialog with the user's avatar and a live countdown to the start
 * time. countDownTimer holds the latest timer, so a new tap cancels the previous one, and
 * onDestroy cancels whatever is still running.
 */
package com.ixmebex.duoduolicai.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.ixmebex.commonlib.activity.BasePtrActivity;
import com.ixmebex.commonlib.adapter.LoadMoreAdapter;
import com.ixmebex.commonlib.util.DateUtils;
import com.ixmebex.commonlib.util.ToastUtil;
import com.ixmebex.commonlib.view.pulltorefresh.PullToRefresh;
import com.ixmebex.duoduolicai.R;
import com.ixmebex.duoduolicai.adapter.EventAdapter;
import com.ixmebex.duoduolicai.api.HomeApi;
import com.ixmebex.duoduolicai.api.UserInfoStore;
import com.ixmebex.duoduolicai.bean.BaseList;
import com.ixmebex.duoduolicai.bean.BaseResponse;
import com.ixmebex.duoduolicai.bean.Spread;
import com.ixmebex.duoduolicai.util.BitmapUtils;
import com.ixmebex.duoduolicai.util.net.BaseObserver;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 活动专区
 */
public class EventListActivity extends BasePtrActivity<Spread> {
    /**
     * Only the most recent countdown is tracked here; each dialog also cancels its own timer when
     * it is dismissed.
     */
    private CountDownTimer countDownTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolbarTitle(R.string.event_title);
        refreshLayout.setTheme(PullToRefresh.Theme.THEME_WHITE);
    }

    @Override
    protected LoadMoreAdapter<Spread> createAdapter() {
        return new EventAdapter(this);
    }

    @Override
    protected void loadPage(int page) {
        super.loadPage(page);
        HomeApi.getSpreads("ACTIVITY", page, pageSize, new BaseObserver<BaseResponse<BaseList<Spread>>>(EventListActivity.this) {
            @Override
            public void onNext(BaseResponse<BaseList<Spread>> entity) {
                // A non-zero code stores nothing, but onCompleted still runs onLoadComplete and
                // the empty-view check afterwards.
                if (entity.getCode() == 0) {
                    EventListActivity.this.extraItems = entity.getData().getPageList();
                    EventListActivity.this.refreshCount = extraItems.size();
                }
            }

            @Override
            public void onCompleted() {
                onLoadComplete();
                updateEmptyView();
            }
        });
    }

    private void updateEmptyView() {
        if (items.size() == 0) {
            llNoData.setVisibility(View.VISIBLE);
            // The empty state reuses the transfer tip string and the coupon icon.
            tvNoData.setText(R.string.tips_no_transfer);
            tvNoData.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.coupon_no_data, 0, 0);
            refreshLayout.setVisibility(View.GONE);
        } else {
            refreshLayout.setVisibility(View.VISIBLE);
            llNoData.setVisibility(View.GONE);
        }
    }

    @Override
    public void onItemClick(int position, RecyclerView.ViewHolder holder) {
        Spread spread = items.get(position);
        // state 0: the event has not started yet, show a count-down dialog
        if (spread.getState() == 0) {
            final Dialog dialog = new Dialog(this, R.style.loading_dialog);
            View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_event_zone_count_down_time, null);
            dialog.setContentView(dialogView);
            Window window = dialog.getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            window.setGravity(Gravity.CENTER);
            DisplayMetrics dm = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(dm);
            // Width is seven eighths of the screen, dividing before multiplying. On a 1080 px
            // screen, 1080 / 8 = 135 and 135 × 7 = 945 px. Integer division drops the remainder,
            // so 1084 px also gives 945.
            params.width = dm.widthPixels / 8 * 7;
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(params);
            dialog.show();
            // Loads the signed-in user's avatar into the dialog, passing def_avatar as the default
            // image.
            BitmapUtils.loadImage((CircleImageView) dialogView.findViewById(R.id.civ_account_avatar_event_zone),
                    UserInfoStore.getUsers().getAvatar(), R.mipmap.def_avatar);
            dialogView.findViewById(R.id.iv_event_zone_dialog_close).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            // The countdown runs to the start time (seconds), in milliseconds, which
            // CountDownTimer expects. For example, 3,600,000 counts down one hour.
            long delta = spread.getStartTime() * 1000L - System.currentTimeMillis();
            if (delta == 0) {
                delta = 0;
            }
            final TextView timeView = (TextView) dialogView.findViewById(R.id.tv_event_zone_dialog_time);
            // Cancelling the older timer stops a previous dialog's countdown from still ticking
            // when another event is tapped.
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
            // Ticks every 1000 ms and formats the remaining milliseconds with
            // DateUtils.formatCountdown. If the start time has already passed, delta is zero or
            // negative, and CountDownTimer finishes at once, which dismisses the dialog and shows
            // the toast.
            final CountDownTimer timer = new CountDownTimer(delta, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    if (timeView != null) {
                        String time = DateUtils.formatCountdown(millisUntilFinished);
                        timeView.setText(time);
                    }

                }

                @Override
                public void onFinish() {
                    dialog.dismiss();
                    ToastUtil.show("活动开始了!");
                }
            }.start();
            // Stored after start() so that onDestroy and the next tap can cancel this timer.
            countDownTimer = timer;
            // Any dismissal, whether from the close button, Back or onFinish, cancels this
            // dialog's own timer even if countDownTimer already points at a newer one.
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface d) {
                    timer.cancel();
                }
            });
        } else {
            // Any state other than 0 opens the detail page with the spread's share data, so its
            // share item can appear.
            EventDetailsActivity.startWithShare(this, spread.getTitle(), spread.getUrl(), spread.getSharePublicity());
        }
    }

    @Override
    protected void onDestroy() {
        // Cancels the last timer so it stops ticking against its dialog once the activity is
        // destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    protected boolean usePreload() {
        return true;
    }
}
