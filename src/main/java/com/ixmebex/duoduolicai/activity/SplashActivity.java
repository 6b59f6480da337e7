/*
 * Shows a full-screen splash that fades in, asks HomeApi for one "PEACOCK" spread entry, and then
 * either shows that entry's image for three seconds or goes straight to MainActivity. The network
 * callback picks the route: a failed or empty response, a missing icon URL or an error code
 * outside the listed server codes opens MainActivity, while the listed codes only show a toast and
 * leave the splash up. The timer field is shared by showSplashAd, clickSkip and onDestroy, so any
 * of them can end or cancel the wait.
 */
package com.ixmebex.duoduolicai.activity;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;

import com.ixmebex.commonlib.activity.BaseActivity;
import com.ixmebex.commonlib.util.ToastUtil;
import com.ixmebex.duoduolicai.R;
import com.ixmebex.duoduolicai.api.HomeApi;
import com.ixmebex.duoduolicai.bean.BaseList;
import com.ixmebex.duoduolicai.bean.BaseResponse;
import com.ixmebex.duoduolicai.bean.Spread;
import com.ixmebex.duoduolicai.util.GlideUtils;
import com.ixmebex.duoduolicai.util.net.BaseObserver;
import com.ixmebex.duoduolicai.util.net.ExceptionHandler;

import java.util.Timer;
import java.util.TimerTask;

public class SplashActivity extends BaseActivity {

    @BindView(R.id.iv_image)
    ImageView iv;
    @BindView(R.id.fl_root)
    FrameLayout rootLayout;
    private Timer timer;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Both window settings come before super.onCreate, because Android rejects
        // requestWindowFeature once content has been added to the window.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        // Fades the root from 10% to full opacity over one second, and fillAfter keeps the end
        // state once the animation stops.
        AlphaAnimation animation = new AlphaAnimation(0.1f, 1f);
        animation.setDuration(1000L);
        animation.setFillAfter(true);
        rootLayout.startAnimation(animation);
        // Argument order matches getInforms (type, page, pageSize), so this asks for page 1 with a
        // page size of 1; only the first entry is ever used.
        HomeApi.getSpreads("PEACOCK", 1, 1, new BaseObserver(this) {
            @Override
            public void onNext(Object o) {
                // The observer hands over a raw Object, so it is cast to BaseResponse and then
                // treated as a list of Spread without a type check.
                handleSpreadResponse((BaseResponse) o);
            }

            @Override
            public void onError(ExceptionHandler.ApiException e) {
                // server-side failures show a maintenance notice instead of continuing
                switch (e.code) {
                    case 500:
                    case 502:
                    case 503:
                    case 504:
                    case 1000:
                        ToastUtil.show("服务器维护中...");
                        break;
                    // Any code not listed above skips the ad and opens MainActivity, so only the
                    // listed codes keep the user on this screen.
                    default:
                        startAty(MainActivity.class);
                        finish();
                        break;
                }
            }

            public void handleSpreadResponse(BaseResponse<BaseList<Spread>> response) {
                // Code 0 with data and at least one entry shows the first spread; anything else,
                // for example code 0 with an empty page list, goes straight to MainActivity.
                if (response.getCode() == 0 && response.getData() != null && response.getData().getPageList().size() > 0) {
                    Spread spread = response.getData().getPageList().get(0);
                    showSplashAd(spread);
                } else {
                    startAty(MainActivity.class);
                    finish();
                }
            }
        });
    }

    /**
     * With no icon URL there is nothing to show, so it navigates at once; otherwise it loads the
     * image with R.mipmap.none passed to GlideUtils and schedules navigation 3000 ms later.
     */
    private void showSplashAd(Spread spread) {
        String iconUrl = spread.getIcon();
        if (iconUrl == null){
            startAty(MainActivity.class);
            finish();
        } else {
            GlideUtils.loadImage(iv, iconUrl, R.mipmap.none);
            timer = new Timer();
            // run() executes on the Timer's own thread once the 3000 ms delay has passed, unless
            // clickSkip or onDestroy cancels it first.
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    startAty(MainActivity.class);
                    finish();
                }
            }, 3000);
        }
    }

    /**
     * Cancelling first stops the scheduled task from opening MainActivity a second time. timer is
     * null when no ad was shown, hence the check.
     */
    public void clickSkip(View view) {
        if (timer != null) {
            timer.cancel();
        }
        startAty(MainActivity.class);
        finish();
    }

    @Override
    protected void onDestroy() {
        // Cancelling here keeps a pending task from opening MainActivity after this screen is
        // gone, for example when the user leaves during the three seconds.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }
}
