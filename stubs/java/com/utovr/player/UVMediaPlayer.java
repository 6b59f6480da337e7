// Stand-in for the UtoVR panoramic player SDK's UVMediaPlayer. Nothing is decoded: it keeps the
// source, play/pause state, position (advancing in real time while playing), duration (unknown: 0),
// gyro and dual-screen state, and makes the callbacks the hosting activity relies on.
package com.utovr.player;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;

public class UVMediaPlayer {

    public static final int STATE_PREPARING = 2;
    public static final int STATE_BUFFERING = 3;
    public static final int STATE_READY = 4;
    public static final int STATE_ENDED = 5;

    private static final long PROGRESS_INTERVAL_MS = 500;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final UVPlayerCallBack callBack;
    private UVEventListener listener;
    private UVInfoListener infoListener;
    private View toolbar;
    private String source;
    private boolean playing;
    private boolean playingWhenPaused;
    private boolean gyroEnabled = true;
    private boolean dualScreenEnabled;
    private long position;
    private long duration;
    private long playStartedAt;

    private final Runnable progressTask = new Runnable() {
        @Override
        public void run() {
            if (playing) {
                if (callBack != null) {
                    callBack.updateProgress(getCurrentPosition());
                }
                handler.postDelayed(this, PROGRESS_INTERVAL_MS);
            }
        }
    };

    public UVMediaPlayer(Activity activity, ViewGroup container) {
        callBack = activity instanceof UVPlayerCallBack ? (UVPlayerCallBack) activity : null;
        View surface = new View(activity);
        surface.setBackgroundColor(Color.BLACK);
        container.addView(surface, 0, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (callBack != null) {
            // the real surface reports itself ready once it is created
            handler.post(new Runnable() {
                @Override
                public void run() {
                    callBack.createEnv();
                }
            });
        }
    }

    public void setToolbar(View toolbar, View dualScreenToolbar, View backButton) {
        this.toolbar = toolbar;
    }

    /** The stand-in never hides the toolbar by itself, so there is nothing to cancel. */
    public void cancelHideToolbar() {
    }

    public void initPlayer() {
        pause();
        position = 0;
    }

    public void setListener(UVEventListener listener) {
        this.listener = listener;
    }

    public void setInfoListener(UVInfoListener infoListener) {
        this.infoListener = infoListener;
    }

    /** Loads the source and starts playing it. */
    public void setSource(UVMediaType type, String url) {
        // Here the type is ignored and the load and state callbacks all run inside this call,
        // whereas the real player prepares the stream in the background and reports STATE_READY
        // later.
        source = url;
        position = 0;
        if (infoListener != null) {
            infoListener.onLoadStarted();
        }
        notifyState(STATE_PREPARING);
        if (infoListener != null) {
            infoListener.onLoadCompleted();
        }
        notifyState(STATE_READY);
        play();
    }

    public void play() {
        if (!playing && source != null) {
            playing = true;
            playStartedAt = SystemClock.elapsedRealtime();
            handler.post(progressTask);
        }
    }

    public void pause() {
        if (playing) {
            position = getCurrentPosition();
            playing = false;
            handler.removeCallbacks(progressTask);
        }
    }

    public void onPause() {
        playingWhenPaused = playing;
        pause();
    }

    /** Plays on where onPause stopped it. */
    public void onResume(Activity activity) {
        if (playingWhenPaused) {
            play();
        }
    }

    public boolean isPlaying() {
        return playing;
    }

    public void seekTo(long newPosition) {
        position = Math.max(0, duration > 0 ? Math.min(newPosition, duration) : newPosition);
        playStartedAt = SystemClock.elapsedRealtime();
    }

    public long getCurrentPosition() {
        long current = playing ? position + SystemClock.elapsedRealtime() - playStartedAt : position;
        return duration > 0 ? Math.min(current, duration) : current;
    }

    public long getBufferedPosition() {
        return duration > 0 ? duration : getCurrentPosition();
    }

    public long getDuration() {
        return duration;
    }

    public void setGyroEnabled(boolean enabled) {
        gyroEnabled = enabled;
    }

    public boolean isGyroEnabled() {
        return gyroEnabled;
    }

    public void setDualScreenEnabled(boolean enabled) {
        dualScreenEnabled = enabled;
    }

    public boolean isDualScreenEnabled() {
        return dualScreenEnabled;
    }

    private void notifyState(int state) {
        if (listener != null) {
            listener.onStateChanged(state);
        }
    }
}
