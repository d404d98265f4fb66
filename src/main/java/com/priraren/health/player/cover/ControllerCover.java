/*
 * Drives an on-screen controller made of fading top and bottom layouts, a seek bar with current
 * and total time, a title and a pause icon. Visibility changes through alpha animators, whose
 * TopLayoutListener and BottomLayoutListener set VISIBLE or GONE. A hide message on
 * ControllerHandler fires 3 s after the last show. Progress callbacks refresh the bar only while
 * timerUpdateEnabled is set. A D-pad or seek-bar seek clears it, records seekProgress and posts
 * ProgressRunnable 300 ms later; events -99015 or -99014 set it again. The helper classes read and
 * write the package-private fields directly.
 */
package com.priraren.health.player.cover;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.priraren.common.log.AppLogger;
import com.priraren.tv.health.R;
import com.kk.taurus.playerbase.i.o;

public class ControllerCover extends com.kk.taurus.playerbase.i.c_2 implements com.kk.taurus.playerbase.g.d_2,
        com.kk.taurus.playerbase.k.c_2, com.kk.taurus.playerbase.e.a_2 {
    /**
     * What-code of the delayed hide message; ControllerHandler hides the controller when a message
     * with this code arrives.
     */
    final int hideMessageWhat = 101;
    private long currentSeekTime = 0L;
    /**
     * Wall-clock millis of the previous D-pad seek. It starts at 0, so the first seek sees a huge
     * gap, which seekWithAcceleration caps at 1000.
     */
    private long prevSeekTime = 0L;
    /**
     * Hold time accumulated over a run of D-pad seeks. a(int, KeyEvent) zeroes it for left and
     * right, which drops the next seek back to the smallest step.
     */
    private long seekOffset = 0L;
    /**
     * Target of the pending seek; ProgressRunnable skips it while it is negative, as at the
     * initial -1. seekToDelayed overwrites it with each new target, so key repeats step on from
     * the last target.
     */
    int seekProgress = -1;
    /**
     * While false, progress callbacks leave the bar and labels alone, so a pending seek position
     * shown on the bar is not overwritten by playback.
     */
    boolean timerUpdateEnabled = true;

    View topLayout;
    View bottomLayout;
    private TextView titleText;
    private TextView currTimeText;
    private TextView totalTimeText;

    private SeekBar seekBar;
    View pauseView;

    /**
     * Pattern built from the first maxDuration seen after a reset and reused for both time labels;
     * setting it to null forces a rebuild on the next progress callback.
     */
    private String durationText;
    /**
     * Treated as a percentage; updateProgress scales it against the bar maximum to get the
     * secondary progress.
     */
    private int bufferPercent;

    /**
     * Read by h() and ControllerDataListener, which fade the top layout out when it is false.
     */
    boolean topEnabled;

    private ObjectAnimator topAnimator;
    private ObjectAnimator bottomAnimator;

    private Handler handler;
    /**
     * Cleared while complete_show is true. Single taps and scrolls are then ignored, but double
     * taps still toggle play and pause.
     */
    private boolean gestureEnabled;
    private com.kk.taurus.playerbase.i.m.a_2 dataListener;
    private SeekBar.OnSeekBarChangeListener seekListener;
    private Runnable progressRunnable;

    public ControllerCover(Context context) {
        super(context);
        // The main looper makes the delayed hide run on the UI thread that owns these views.
        handler = new ControllerHandler(this, Looper.getMainLooper());
        gestureEnabled = true;
        dataListener = new ControllerDataListener(this);
        seekListener = new SeekBarListener(this);
        progressRunnable = new ProgressRunnable(this);
    }

    private void showTotalTime(int totalDuration) {
        totalTimeText.setText(com.kk.taurus.playerbase.l.c_2.a(durationText, totalDuration));
    }

    private void showCurrentTime(int currentPosition) {
        currTimeText.setText(com.kk.taurus.playerbase.l.c_2.a(durationText, currentPosition));
    }

    private void setBufferProgress(int progress) {
        seekBar.setSecondaryProgress(progress);
    }

    @Override
    public View a(Context context) {
        return View.inflate(context, R.layout.player_cover_controller, null);
    }

    /**
     * Binds every view field and the seek-bar listener, then hands dataListener to d().a. The view
     * fields stay null until this runs, so the other methods need it to have been called first.
     */
    public void c() {
        super.c();
        pauseView = a(R.id.iv_pause);
        topLayout = a(R.id.top_layout);

        bottomLayout = a(R.id.bottom_layout);
        titleText = (TextView) a(R.id.cover_player_controller_text_view_video_title);
        currTimeText = (TextView) a(R.id.cover_player_controller_text_view_curr_time);
        totalTimeText = (TextView) a(R.id.cover_player_controller_text_view_total_time);
        seekBar = (SeekBar) a(R.id.cover_player_controller_seek_bar);
        seekBar.setOnSeekBarChangeListener(seekListener);

        d().a(dataListener);
    }

    /**
     * Cancels the running fade and drops its listeners, so an old BottomLayoutListener does not
     * act once a new animator replaces it; cancelTopAnimator does the same for the top.
     */
    private void cancelBottomAnimator() {
        if (bottomAnimator != null) {
            bottomAnimator.cancel();
            bottomAnimator.removeAllListeners();
            bottomAnimator.removeAllUpdateListeners();
        }
    }

    private void cancelTopAnimator() {
        if (topAnimator != null) {
            topAnimator.cancel();
            topAnimator.removeAllListeners();
            topAnimator.removeAllUpdateListeners();
        }
    }

    private boolean isBottomVisible() {
        return bottomLayout.getVisibility() == View.VISIBLE;
    }

    /**
     * Restarts the hide timer on every key event but fades in only when the bottom layout is
     * hidden, so a held key does not restart the fade each time.
     */
    private void showControllerAndDelayHide() {
        scheduleHide();
        if (!isBottomVisible()) {
            animateTopLayout(true);
            animateBottomLayout(true);
        }
    }

    private void cancelHide() {
        handler.removeMessages(hideMessageWhat);
    }

    /**
     * Removing first keeps at most one hide pending, so the controller hides 3000 ms after the
     * latest call.
     */
    private void scheduleHide() {
        cancelHide();
        handler.sendEmptyMessageDelayed(hideMessageWhat, 3000L);
    }

    /**
     * Acts only in states 3 and 4. State 3 calls a(null) and shows the pause icon; state 4 calls
     * b(null) and hides it. Any other state, or a null b(), does nothing.
     */
    private void togglePlayPause() {
        o player = b();
        if (player == null) {
            return;

        }
        if (player.getState() == 3) {
            a((Bundle) null);
            setPauseIconVisible(true);
        } else if (player.getState() == 4) {
            b((Bundle) null);
            setPauseIconVisible(false);
        }
    }

    /**
     * The bottom layout's visibility stands for both layouts when deciding which way to toggle.
     */
    private void toggleController() {
        if (isBottomVisible()) {
            setControllerShown(false);
        } else {
            setControllerShown(true);
        }
    }

    public void onSingleTapUp(MotionEvent e) {
        if (!gestureEnabled) {
            return;
        }

        toggleController();
    }

    public void onDown(MotionEvent e) {
    }

    @Override
    public void a() {
    }

    public void onDoubleTap(MotionEvent e) {
        togglePlayPause();
    }

    public void onScroll(MotionEvent firstEvent, MotionEvent currentEvent, float distanceX, float distanceY) {
        if (!gestureEnabled) {
            return;
        }

    }

    /**
     * Fills the title from the data_source value of d(). It reads controller_top_enable with false
     * as the default, so the top layout fades out unless that key was set to true.
     */
    protected void h() {
        super.h();
        com.kk.taurus.playerbase.c.a_2 source = (com.kk.taurus.playerbase.c.a_2) d().a("data_source");
        showTitleFromSource(source);
        topEnabled = d().a("controller_top_enable", false);
        if (!topEnabled) {
            animateTopLayout(false);
        }

    }

    /**
     * Hides both layouts at once, without animation, and removes any pending hide message so it
     * cannot fire afterwards.
     */
    protected void i() {
        super.i();
        topLayout.setVisibility(View.GONE);
        bottomLayout.setVisibility(View.GONE);
        cancelHide();
    }

    /**
     * Prefers the source's f(), falls back to b(), and keeps the old title when both are empty or
     * the source is null.
     */
    void showTitleFromSource(com.kk.taurus.playerbase.c.a_2 dataSource) {
        if (dataSource != null) {
            String title = dataSource.f();
            if (!TextUtils.isEmpty(title)) {
                setTitle(title);
                return;
            }

            String videoPath = dataSource.b();
            if (!TextUtils.isEmpty(videoPath)) {
                setTitle(videoPath);
            }

        }
    }

    private void setTitle(String title) {
        titleText.setText(title);
    }

    public int f() {
        return 0;
    }

    /**
     * clearAnimation and the cancel run first, so a fade in the other direction stops before this
     * one starts from a fixed alpha: 0 to 1 to show, 1 to 0 to hide, over 300 ms.
     */
    void animateTopLayout(boolean show) {
        topLayout.clearAnimation();
        cancelTopAnimator();
        topAnimator = ObjectAnimator.ofFloat(topLayout, "alpha", new float[]{show ? 0.0F : 1.0F, show ? 1.0F : 0.0F}).setDuration(300L);
        topAnimator.addListener(new TopLayoutListener(this, show));
        topAnimator.start();
    }

    private void animateBottomLayout(boolean show) {
        bottomLayout.clearAnimation();
        cancelBottomAnimator();
        bottomAnimator = ObjectAnimator.ofFloat(bottomLayout, "alpha", new float[]{show ? 0.0F : 1.0F, show ? 1.0F : 0.0F}).setDuration(300L);
        bottomAnimator.addListener(new BottomLayoutListener(this, show));
        bottomAnimator.start();
    }

    /**
     * Showing arms the 3 s hide; hiding cancels it, so no pending message fires on a controller
     * that is already hidden.
     */
    void setControllerShown(boolean show) {
        if (show) {
            scheduleHide();
        } else {
            cancelHide();
        }

        animateTopLayout(show);
        animateBottomLayout(show);
    }

    /**
     * Debounces seeks: each call replaces the pending ProgressRunnable, so in a burst of calls
     * less than 300 ms apart only the last position is sent. Timer updates stay off until a()
     * turns them back on.
     */
    void seekToDelayed(int progress) {
        timerUpdateEnabled = false;
        seekProgress = progress;
        handler.removeCallbacks(progressRunnable);
        handler.postDelayed(progressRunnable, 300L);
    }

    // The longer a direction key is held, the larger the seek step; the sign of delta gives the direction.
    private void seekByDelta(int delta, int maxProgress, int currentProgress) {
        int absOffset = Math.abs(delta);
        long offset = currentProgress;
        long step;
        // Worked example: an accumulated 150 ms gives no step and seeks to the current position;
        // 1000 gives a 5000 ms step; 3500 gives a 60000 ms step. A backward delta of -1001 has an
        // absolute value of 1001, so the position moves back 5000.
        if (200 <= absOffset && absOffset <= 3000) {
            step = 5000L;
            if (delta <= 0) {
                offset = offset - step;
            } else {
                offset = offset + step;
            }
        } else if (absOffset > 3000) {
            step = 60000L;
            if (delta <= 0) {
                offset = offset - step;
            } else {
                offset = offset + step;
            }
        }

        // Below zero becomes 0. Past maxProgress becomes maxProgress - 5000; for example, max
        // 600000 and offset 610000 gives 595000.
        if (offset < 0L) {
            offset = 0L;
        } else if (offset > maxProgress) {
            offset = maxProgress - 5000;
        }

        seekTo((int) offset);
    }

    /**
     * Example: bufferPercent 40 with max 200000 gives a secondary progress of 80000.
     */
    private void updateProgress(int progress, int maxProgress) {
        seekBar.setMax(maxProgress);
        seekBar.setProgress(progress);
        setBufferProgress((int) (bufferPercent * 1.0F / 100.0F * maxProgress));
    }

    /**
     * Moves the bar and labels at once, so the target shows before ProgressRunnable runs 300 ms
     * later.
     */
    private void seekTo(int progress) {
        seekToDelayed(progress);
        updateProgressAndTime(progress, seekBar.getMax());
    }

    void updateProgressAndTime(int progress, int maxProgress) {
        updateProgress(progress, maxProgress);
        showCurrentTime(progress);
        showTotalTime(maxProgress);
    }

    /**
     * -99031 sets the pause icon from the int_data state, with 4 showing it and 3 hiding it.
     * -99015 and -99014 turn progress updates back on after a seek. -99001 resets the buffer, the
     * pattern and the bar, then takes the serializable_data source, passes it to d().a under
     * data_source and shows its title.
     */
    public void a(int eventCode, Bundle bundle) {
        switch (eventCode) {
            case -99031:
                int state = bundle.getInt("int_data");
                if (state == 4) {
                    setPauseIconVisible(true);
                } else if (state == 3) {
                    setPauseIconVisible(false);
                }
                break;
            case -99015:
            case -99014:
                timerUpdateEnabled = true;
                break;
            case -99001:
                bufferPercent = 0;
                durationText = null;
                updateProgressAndTime(0, 0);
                com.kk.taurus.playerbase.c.a_2 source = (com.kk.taurus.playerbase.c.a_2) bundle.getSerializable("serializable_data");
                d().a("data_source", source);
                showTitleFromSource(source);
        }

    }

    /**
     * Ignored while a seek is pending. The duration pattern is built only when it is null, so it
     * comes from the first maxDuration after a reset.
     */
    public void a(int currentPosition, int maxDuration, int bufferPercent) {
        if (timerUpdateEnabled) {
            if (durationText == null) {
                durationText = com.kk.taurus.playerbase.l.c_2.a(maxDuration);
            }

            this.bufferPercent = bufferPercent;
            updateProgressAndTime(currentPosition, maxDuration);
        }
    }

    /**
     * -108 shows the controller and arms the hide timer; other codes are ignored.
     */
    public void c(int eventCode, Bundle bundle) {
        if (eventCode == -108) {
            setControllerShown(true);
        }
    }

    public void b(int eventCode, Bundle bundle) {
    }

    /**
     * Showing is posted to pauseView's queue and so runs later, while hiding takes effect at once.
     */
    private void setPauseIconVisible(boolean show) {
        if (show) {
            pauseView.post(new PauseIconRunnable(this));
        } else {
            pauseView.setVisibility(View.GONE);
        }
    }

    /**
     * A bar maximum of 1 or less, such as the 0 set on -99001, makes both keys do nothing.
     */
    public void b(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_LEFT:
                if (seekBar.getMax() <= 1) {
                    return;
                }

                // Repeat count 0 marks the first event of a press, which starts from the bar's
                // position. Repeats continue from the last target, so a held key keeps walking in
                // one direction.
                if (event.getRepeatCount() <= 0) {
                    seekProgress = seekBar.getProgress();
                }

                AppLogger.log("jdoe", new Object[]{"KEYCODE_DPAD_LEFT mSeekProgress = " + seekProgress});
                seekWithAcceleration(false, seekBar.getMax(), seekProgress);
                showControllerAndDelayHide();
                break;
            case KeyEvent.KEYCODE_DPAD_RIGHT:
                if (seekBar.getMax() <= 1) {
                    return;
                }

                if (event.getRepeatCount() <= 0) {
                    seekProgress = seekBar.getProgress();
                }

                AppLogger.log("jdoe", new Object[]{"KEYCODE_DPAD_RIGHT mSeekProgress = " + seekProgress});
                seekWithAcceleration(true, seekBar.getMax(), seekProgress);
                showControllerAndDelayHide();
        }

    }

    /**
     * Zeroing seekOffset makes the next press start again at the smallest step.
     */
    public void a(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_LEFT:
            case KeyEvent.KEYCODE_DPAD_RIGHT:
                seekOffset = 0L;
                break;
            case KeyEvent.KEYCODE_DPAD_CENTER:
            case KeyEvent.KEYCODE_ENTER:
                // Centre and Enter toggle both the controller and play/pause.
                toggleController();
                togglePlayPause();
            default:
                break;
        }
    }

    // Accumulates the time between key repeats (at most one second each) into the seek offset.
    private void seekWithAcceleration(boolean forward, int maxProgress, int currentProgress) {
        currentSeekTime = System.currentTimeMillis();
        long elapsedTime = currentSeekTime - prevSeekTime;
        prevSeekTime = currentSeekTime;
        // The cap means a long pause between presses, or the first seek with prevSeekTime at 0,
        // adds at most 1000 ms.
        if (elapsedTime > 1000L) {
            elapsedTime = 1000L;
        }

        seekOffset += elapsedTime;
        if (forward) {
            seekByDelta((int) seekOffset, maxProgress, currentProgress);
        } else {
            // ~seekOffset equals -(seekOffset + 1); for example, 1000 becomes -1001, which
            // seekByDelta treats as a backward step.
            seekByDelta((int) (~seekOffset), maxProgress, currentProgress);
        }
    }

    void setGestureEnabled(boolean enable) {
        gestureEnabled = enable;
    }

}
