/*
 * Playback control bar built on the player library's IMediaController. The view inflates its own
 * layout and lives inside a full-width popup placed at the bottom of the anchor's window, with a
 * second, focusable popup for speed choices. The player calls setAnchorView and setMediaPlayer,
 * then show and hide. show refreshes progress and schedules fadeOut on a main-thread handler,
 * while dragging the seek bar or opening the speed popup cancels that timer. A speed choice only
 * updates the label and calls OnClickSpeedAdjustListener; the listener must change the actual
 * rate.
 */
package com.taldazo.jyg.livestreaming.stream.streamplay;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;

import com.pili.pldroid.player.IMediaController;
import com.taldazo.jyg.livestreaming.R;

import java.util.Locale;

/**
 * 播放控制条：进度条与时间、倍速选择。
 * 控制条显示在贴着播放器底部的弹窗(window)里，倍速选项在第二个弹窗(window_2)里。
 * 直播(禁用进度条)时不显示进度条和时间。
 */
public class MediaController extends FrameLayout implements IMediaController {
    /**
     * Auto-hide delay in milliseconds, used by show() and again after seeking or choosing a speed.
     */
    private static final int DEFAULT_TIMEOUT = 3000;

    /**
     * Null until setMediaPlayer is called; refreshProgress and seeking do nothing without it.
     */
    private MediaPlayerControl player;
    private View anchor;
    private final PopupWindow window;
    private final PopupWindow window_2;
    private final TextView tvCurrentTime, tvEndTime, tvSpeed;
    private final SeekBar seekBar;
    private final boolean disableProgress;
    /**
     * Tracks whether window is up; hide dismisses window_2 along with it.
     */
    private boolean showing;
    /**
     * Bound to the main looper, so fadeOut runs on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnClickSpeedAdjustListener onClickSpeedAdjustListener;
    private OnShownListener onShownListener;

    /**
     * A single Runnable instance, so removeCallbacks can cancel the pending hide.
     */
    private final Runnable fadeOut = this::hide;

    /**
     * @param useFastForward 调用方按是否回放传入；这个控制条没有快进快退
     */
    public MediaController(Context context, boolean useFastForward, boolean disableProgress) {
        super(context);
        this.disableProgress = disableProgress;
        LayoutInflater.from(context).inflate(R.layout.layout_media_controller, this);
        tvCurrentTime = findViewById(R.id.tvCurrentTime);
        tvEndTime = findViewById(R.id.tvEndTime);
        tvSpeed = findViewById(R.id.tvSpeed);
        seekBar = findViewById(R.id.seekBar);
        // Progress runs from 0 to 1000 as per-mille of the duration. Example: 90000 ms into a
        // 300000 ms video gives 300.
        seekBar.setMax(1000);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
                // Stops the pending hide while the user drags, so the bar cannot vanish mid-seek.
                handler.removeCallbacks(fadeOut);
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
                if (player != null && player.getDuration() > 0) {
                    // Example: a duration of 300000 ms and progress 250 give seekTo(75000).
                    // Multiplying before dividing keeps integer division from rounding progress to
                    // zero.
                    player.seekTo(player.getDuration() * bar.getProgress() / 1000);
                }
                // Restarts the hide timer whether or not a seek happened.
                show(DEFAULT_TIMEOUT);
            }
        });

        int progressVisibility = disableProgress ? GONE : VISIBLE;
        seekBar.setVisibility(progressVisibility);
        tvCurrentTime.setVisibility(progressVisibility);
        tvEndTime.setVisibility(progressVisibility);
        tvSpeed.setOnClickListener(v -> showSpeedWindow());

        // The controller view itself is the popup content, full width and as tall as its layout.
        window = new PopupWindow(this, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        View speedView = LayoutInflater.from(context).inflate(R.layout.layout_media_controller_speed, null);
        // Focusable and given a background, so a touch outside closes it instead of reaching the
        // controls below.
        window_2 = new PopupWindow(speedView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        window_2.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Three fixed choices: 0.5, 1 and 2.
        speedView.findViewById(R.id.tvSlower).setOnClickListener(v -> chooseSpeed(0.5f));
        speedView.findViewById(R.id.tvNormal).setOnClickListener(v -> chooseSpeed(1f));
        speedView.findViewById(R.id.tvFaster).setOnClickListener(v -> chooseSpeed(2f));
    }

    public void setOnClickSpeedAdjustListener(OnClickSpeedAdjustListener listener) {
        this.onClickSpeedAdjustListener = listener;
    }

    public void setOnShownListener(OnShownListener listener) {
        this.onShownListener = listener;
    }

    /**
     * 倍速选项弹窗
     */
    public PopupWindow getWindow_2() {
        return window_2;
    }

    @Override
    public void setMediaPlayer(MediaPlayerControl player) {
        this.player = player;
        // Refreshes at once, so the bar shows the new player's position.
        refreshProgress();
    }

    @Override
    public void setAnchorView(View view) {
        this.anchor = view;
    }

    @Override
    public void show() {
        show(DEFAULT_TIMEOUT);
    }

    /**
     * @param timeout 毫秒后自动隐藏，0为不隐藏
     */
    @Override
    public void show(int timeout) {
        // 播放器还没有挂到窗口上时无法显示弹窗
        if (anchor == null || anchor.getWindowToken() == null) return;
        // The popup is placed only once; later calls just refresh and reset the timer.
        if (!showing) {
            window.showAtLocation(anchor, Gravity.BOTTOM | Gravity.START, 0, 0);
            showing = true;
            if (onShownListener != null) onShownListener.onShown();
        }
        if (!showing) return;
        refreshProgress();
        handler.removeCallbacks(fadeOut);
        // A timeout of 0 leaves the bar up until hide is called; any pending hide was cancelled
        // just above.
        if (timeout != 0) handler.postDelayed(fadeOut, timeout);
    }

    @Override
    public void hide() {
        // The timer is cancelled even when the bar is hidden, so a leftover fadeOut cannot fire
        // later.
        handler.removeCallbacks(fadeOut);
        if (showing) {
            window.dismiss();
            // Closes the speed popup too, so it is not left floating without the bar.
            window_2.dismiss();
            showing = false;
        }
    }

    @Override
    public boolean isShowing() {
        return showing;
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        tvSpeed.setEnabled(enabled);
        // For live streams the seek bar stays disabled whatever enabled is.
        seekBar.setEnabled(enabled && !disableProgress);
    }

    /**
     * 按播放器当前位置刷新进度条和时间
     */
    public void refreshProgress() {
        if (player == null) return;
        long position = player.getCurrentPosition();
        long duration = player.getDuration();
        // A zero or unknown duration leaves the bar where it was instead of dividing by zero.
        // Example: 45000 of 180000 ms gives 250.
        if (duration > 0) seekBar.setProgress((int) (1000L * position / duration));
        // The buffer percentage (0 to 100) times 10 matches the 0 to 1000 scale.
        seekBar.setSecondaryProgress(player.getBufferPercentage() * 10);
        tvCurrentTime.setText(formatTime(position));
        tvEndTime.setText(formatTime(duration));
    }

    private void showSpeedWindow() {
        // Skipped while the label is detached, since the popup needs its window token.
        if (tvSpeed.getWindowToken() == null) return;
        // Cancels auto-hide while the list is open; chooseSpeed restarts it, but closing the list
        // by an outside touch leaves the bar up until the next show or hide.
        handler.removeCallbacks(fadeOut);
        window_2.showAsDropDown(tvSpeed);
    }

    private void chooseSpeed(float speed) {
        window_2.dismiss();
        // Example: 0.5 shows 0.5X and 2 shows 2.0X, with the decimal separator of the default
        // locale.
        tvSpeed.setText(speed == 1f ? "倍速" : String.format(Locale.getDefault(), "%.1fX", speed));
        if (onClickSpeedAdjustListener != null) {
            // Only the direction is passed on; the listener never receives the numeric speed.
            if (speed < 1f) {
                onClickSpeedAdjustListener.onClickSlower();
            } else if (speed > 1f) {
                onClickSpeedAdjustListener.onClickFaster();
            } else {
                onClickSpeedAdjustListener.onClickNormal();
            }
        }
        show(DEFAULT_TIMEOUT);
    }

    private static String formatTime(long millis) {
        // Negative times show as 00:00. Example: 3725000 ms is 3725 s, shown as 1:02:05; 65000 ms
        // is shown as 01:05.
        long totalSeconds = Math.max(0, millis) / 1000;
        long hours = totalSeconds / 3600;
        long minutes = totalSeconds / 60 % 60;
        long seconds = totalSeconds % 60;
        return hours > 0 ? String.format(Locale.getDefault(), "%d:%02d:%02d", hours, minutes, seconds)
                : String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds);
    }

    public interface OnClickSpeedAdjustListener {
        void onClickNormal();

        void onClickFaster();

        void onClickSlower();
    }

    public interface OnShownListener {
        void onShown();
    }
}
