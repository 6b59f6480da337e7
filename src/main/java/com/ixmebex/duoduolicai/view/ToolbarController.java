package com.ixmebex.duoduolicai.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import com.ixmebex.duoduolicai.R;

import java.util.Locale;

/**
 * The controls over the video: play/pause, progress (seconds), time, gyro, dual screen and full
 * screen. Gyro and dual screen are offered in landscape only, full screen in portrait only. The
 * player itself is reached through PlayerControl.
 */
public class ToolbarController implements View.OnClickListener, SeekBar.OnSeekBarChangeListener {

    /**
     * What the controls ask of the screen hosting the player.
     */
    public interface PlayerControl {
        long getDuration();

        long getBufferedPosition();

        long getCurrentPosition();

        void setGyroEnabled(boolean enabled);

        boolean isGyroEnabled();

        boolean isDualScreenEnabled();

        void cancelToolbarHide(boolean cancel);

        void pauseVideo();

        void seekTo(long position);

        void playVideo();

        void setDualScreenEnabled(boolean dualScreen);

        void setLandscape();
    }

    private final ViewGroup toolbar;
    private final PlayerControl control;
    /**
     * Whether the dual-screen (VR glasses) control is offered in landscape.
     */
    private final boolean dualScreenOffered;
    private final TextView tvPlay;
    private final TextView tvTime;
    private final SeekBar sbProgress;
    private final TextView tvGyro;
    private final TextView tvDualScreen;
    private final TextView tvFullScreen;
    private boolean paused = false; // the player starts playing once it has a source
    private boolean tracking = false;

    public ToolbarController(ViewGroup toolbar, PlayerControl control, boolean dualScreenOffered) {
        this.toolbar = toolbar;
        this.control = control;
        this.dualScreenOffered = dualScreenOffered;
        tvPlay = (TextView) toolbar.findViewById(R.id.tv_player_play);
        tvTime = (TextView) toolbar.findViewById(R.id.tv_player_time);
        sbProgress = (SeekBar) toolbar.findViewById(R.id.sb_player_progress);
        tvGyro = (TextView) toolbar.findViewById(R.id.tv_player_gyro);
        tvDualScreen = (TextView) toolbar.findViewById(R.id.tv_player_dual_screen);
        tvFullScreen = (TextView) toolbar.findViewById(R.id.tv_player_full_screen);
        tvPlay.setOnClickListener(this);
        tvGyro.setOnClickListener(this);
        tvDualScreen.setOnClickListener(this);
        tvFullScreen.setOnClickListener(this);
        sbProgress.setOnSeekBarChangeListener(this);
        tvGyro.setSelected(control.isGyroEnabled());
        updatePlayState();
        updateProgress();
    }

    /**
     * Landscape shows gyro and dual screen and hides full screen; topPadding keeps the controls
     * clear of a status bar.
     */
    public void changeOrientation(boolean landscape, int topPadding) {
        toolbar.setPadding(toolbar.getPaddingLeft(), topPadding, toolbar.getPaddingRight(), toolbar.getPaddingBottom());
        tvGyro.setVisibility(landscape ? View.VISIBLE : View.GONE);
        tvDualScreen.setVisibility(landscape && dualScreenOffered ? View.VISIBLE : View.GONE);
        tvFullScreen.setVisibility(landscape ? View.GONE : View.VISIBLE);
    }

    public void setDualScreenEnabled(boolean enabled) {
        control.setDualScreenEnabled(enabled);
        tvDualScreen.setSelected(enabled);
    }

    /**
     * Called as the video plays. An unknown duration (0) lets the bar run up to what is buffered.
     */
    public void updateProgress() {
        long position = control.getCurrentPosition();
        long duration = control.getDuration();
        long max = Math.max(duration, control.getBufferedPosition());
        if (!tracking) {
            sbProgress.setMax((int) (max / 1000));
            sbProgress.setProgress((int) (position / 1000));
        }
        tvTime.setText(String.format(Locale.CHINA, "%s/%s", format(position), duration > 0 ? format(duration) : "--:--"));
    }

    private static String format(long millis) {
        long seconds = millis / 1000;
        return String.format(Locale.CHINA, "%02d:%02d", seconds / 60, seconds % 60);
    }

    private void updatePlayState() {
        tvPlay.setText(paused ? R.string.player_play : R.string.player_pause);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_player_play) {
            if (paused) {
                control.playVideo();
            } else {
                control.pauseVideo();
            }
            paused = !paused;
            updatePlayState();
        } else if (id == R.id.tv_player_gyro) {
            control.setGyroEnabled(!control.isGyroEnabled());
            tvGyro.setSelected(control.isGyroEnabled());
        } else if (id == R.id.tv_player_dual_screen) {
            setDualScreenEnabled(!control.isDualScreenEnabled());
        } else if (id == R.id.tv_player_full_screen) {
            control.setLandscape();
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        tracking = true;
        control.cancelToolbarHide(true);
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        tracking = false;
        control.seekTo(seekBar.getProgress() * 1000L);
        control.cancelToolbarHide(false);
        updateProgress();
    }
}
