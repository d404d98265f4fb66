package com.priraren.health.player;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.priraren.tv.health.R;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;

import start.HostTest;

/** Opens PlayerActivity as the app does and drives it by the main looper's clock and the remote's keys. */
public abstract class PlayerScreen extends HostTest {
    /** The covers' views in the video view, lowest level first: QR, loading, controller, complete, error. */
    protected static final int QR = 1, LOADING = 2, COMPLETE = 4, ERROR = 5;
    protected ActivityController<PlayerActivity> screen;
    protected PlayerActivity activity;
    protected ShadowMediaPlayer player;

    @Before
    public void catchPlayer() {
        // Registered before each test, ahead of any activity creating a player, so player is
        // always the latest one.
        ShadowMediaPlayer.setCreateListener((mp, shadow) -> player = shadow);
    }

    /** Starts the player from a screen, as a cover click does. */
    protected void open(String id, String title) {
        // Starting through PlayerActivity.start makes the screen receive the same intent the app
        // builds.
        Activity from = Robolectric.buildActivity(Activity.class).get();
        PlayerActivity.start(from, id, title);
        screen = Robolectric.buildActivity(PlayerActivity.class, shadowOf(from).getNextStartedActivity()).setup();
        activity = screen.get();
    }

    /** Opens the video and runs the countdown until it plays. */
    protected void play(String id) {
        open(id, "Neck");
        countDown();
    }

    protected void countDown() {
        // 5 s of countdown, then a wait until the player reports STARTED.
        idle(5000);
        idleUntil(() -> player.getState() == ShadowMediaPlayer.State.STARTED);
    }

    protected static void idle(long ms) {
        // Advances the main looper's clock only; no real time passes.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    protected boolean shown(int cover) {
        // The index is the cover's child position in the video view, as in the constants above.
        return activity.videoView.getChildAt(cover).getVisibility() == View.VISIBLE;
    }

    protected int visibility(int id) {
        return activity.findViewById(id).getVisibility();
    }

    protected String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected int progress() {
        return ((SeekBar) activity.findViewById(R.id.cover_player_controller_seek_bar)).getProgress();
    }

    protected void press(int key, int repeat) {
        long now = SystemClock.uptimeMillis();
        // Sent to the activity, so there is no focus search; repeat is the key-repeat count the
        // cover sees.
        activity.dispatchKeyEvent(new KeyEvent(now, now, KeyEvent.ACTION_DOWN, key, repeat));
    }

    protected void release(int key) {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, key));
    }

    protected void click(int key) {
        press(key, 0);
        release(key);
    }
}
