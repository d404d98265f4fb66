/*
 * Checks the player screen against the main looper's clock. It covers the five-second countdown
 * and its hold while the screen is away, and the address and title played. It also covers the
 * loading, error, QR and completion covers, remote seeking and pausing, the play record after two
 * minutes, the playback reports, and release on destroy.
 */
package com.priraren.health.player;

import static android.view.KeyEvent.KEYCODE_DPAD_CENTER;
import static android.view.KeyEvent.KEYCODE_DPAD_RIGHT;
import static android.view.KeyEvent.KEYCODE_ENTER;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.shadows.ShadowMediaPlayer.State.END;
import static org.robolectric.shadows.ShadowMediaPlayer.State.PAUSED;
import static org.robolectric.shadows.ShadowMediaPlayer.State.STARTED;

import android.content.SharedPreferences;
import android.view.View;

import com.priraren.tv.health.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer;

public class PlayerActivityTest extends PlayerScreen {
    @Test
    public void countsDownFiveToOneThenHidesTheOverlayAndStarts() {
        open("v01", "Neck");
        idleUntil(() -> player.getSourceUri() != null);
        // One check runs per second: the text shows n from 5 down to 1, the overlay is up, and
        // playback has not started.
        for (int n = 5; n > 0; n--) {
            assertEquals(activity.getString(R.string.time_to_video_play, n), activity.timeText.getText().toString());
            assertEquals(View.VISIBLE, activity.adLayout.getVisibility());
            assertNotEquals(STARTED, player.getState());
            idle(1000);
        }
        assertEquals(View.GONE, activity.adLayout.getVisibility());
        assertEquals(STARTED, player.getState());
    }

    @Test
    public void leavingDuringTheCountdownHoldsItAndComingBackRunsItAgain() {
        open("v01", "Neck");
        idleUntil(() -> player.getSourceUri() != null);
        idle(2000);
        screen.pause().stop();
        // Ten seconds would have finished any running countdown, so a start here would mean the
        // stop did not hold it.
        idle(10_000);
        assertNotEquals(STARTED, player.getState());
        assertEquals(View.VISIBLE, activity.adLayout.getVisibility());
        screen.restart().resume();
        // Running only the due work shows that the countdown starts again at five rather than
        // going on from three.
        idle(0);
        assertEquals(activity.getString(R.string.time_to_video_play, 5), activity.timeText.getText().toString());
        idle(4000);
        // Four seconds after the restart is still short of five, so playback has not begun.
        assertNotEquals(STARTED, player.getState());
        countDown();
        assertEquals(View.GONE, activity.adLayout.getVisibility());
    }

    @Test
    public void playsTheDirectAddressUnderTheRequestedTitle() {
        play("v01");
        assertTrue(player.getSourceUri().toString().endsWith("/media/v01.mp4"));
        assertEquals("Neck", text(R.id.cover_player_controller_text_view_video_title));
    }

    @Test
    public void unknownVideoAndDecoderErrorShowTheErrorCover() {
        open("nope", "Neck");
        idleUntil(() -> shown(ERROR));
        assertFalse(shown(LOADING));
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            ShadowMediaPlayer.MediaInfo info = new ShadowMediaPlayer.MediaInfo(MEDIA_DURATION, 0);
            // The shadow reports an error one second into playback, so the cover must appear only
            // after idle(1000).
            info.scheduleErrorAtOffset(1000, 1, -1004);
            return info;
        });
        play("v01");
        assertFalse(shown(ERROR));
        idle(1000);
        assertTrue(shown(ERROR));
        assertFalse(shown(QR));
    }

    @Test
    public void coversFollowTheProviderAndPlayback() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            ShadowMediaPlayer.MediaInfo info = new ShadowMediaPlayer.MediaInfo(MEDIA_DURATION, 0);
            // A buffer underrun runs from 2000 to 3000 ms of playback. At 2500 the loading cover
            // shows, and at 3500 it is gone again.
            info.scheduleBufferUnderrunAtOffset(2000, 1000);
            return info;
        });
        open("v01", "Neck");
        assertTrue(shown(LOADING));
        assertFalse(shown(QR));
        countDown();
        assertFalse(shown(LOADING));
        assertTrue(shown(QR));
        idle(2500);
        assertTrue(shown(LOADING));
        idle(1000);
        assertFalse(shown(LOADING));
        assertFalse(shown(COMPLETE));
        idle(MEDIA_DURATION);
        assertTrue(shown(COMPLETE));
    }

    @Test
    public void remoteSeeksAndTogglesTheController() {
        play("v01");
        // Each seek takes 100 ms in the shadow player, so the loading cover can be seen while it
        // runs.
        player.setSeekDelay(100);
        idle(10_000);
        // After ten seconds of playback, one right press moves the bar to 15000 at once, shown as
        // 00:15 of 10:00.
        int target = progress() + 5000;
        click(KEYCODE_DPAD_RIGHT);
        assertEquals(target, progress());
        assertEquals("00:15", text(R.id.cover_player_controller_text_view_curr_time));
        assertEquals("10:00", text(R.id.cover_player_controller_text_view_total_time));
        assertEquals(View.VISIBLE, visibility(R.id.bottom_layout));
        idle(299);
        // The player's seek is issued 300 ms after the key. At 299 ms the position is still behind
        // the target. At 300 ms the seek runs with loading shown, and 100 ms later it ends within
        // 100 ms of the target.
        assertTrue(player.getCurrentPositionRaw() < target);
        idle(1);
        assertTrue(shown(LOADING));
        idle(100);
        assertFalse(shown(LOADING));
        assertEquals(target, player.getCurrentPositionRaw(), 100);
        // The controller is still up 2900 ms after the press and gone by 3400 ms.
        idle(2500);
        assertEquals(View.VISIBLE, visibility(R.id.bottom_layout));
        idle(500);
        assertEquals(View.GONE, visibility(R.id.bottom_layout));

        click(KEYCODE_DPAD_CENTER);
        idle(10);
        assertEquals(PAUSED, player.getState());
        assertEquals(View.VISIBLE, visibility(R.id.iv_pause));
        assertEquals(View.VISIBLE, visibility(R.id.bottom_layout));
        click(KEYCODE_ENTER);
        // Enter resumes playback, and 400 ms later the pause icon and the controller are hidden.
        idle(400);
        assertEquals(STARTED, player.getState());
        assertEquals(View.GONE, visibility(R.id.iv_pause));
        assertEquals(View.GONE, visibility(R.id.bottom_layout));
    }

    @Test
    public void sendsThePlayRecordTwoMinutesIntoPlaybackNoneWhenClosedBefore() {
        play("v01");
        // v01 is closed one second short of two minutes and must send no record. v03 plays the
        // full two minutes and sends exactly one.
        idle(119_000);
        screen.pause().stop().destroy();
        play("v03");
        idle(120_000);
        idleUntil(() -> server.recordCount("v03") == 1);
        assertEquals(0, server.recordCount("v01"));
    }

    @Test
    public void reportsTheStartAndTheFirstFrameWithTheTitle() {
        open("v01", "Neck");
        SharedPreferences reports = app.getSharedPreferences("playback_report", 0);
        // The playback_report preferences hold counters: start is counted on open, and play only
        // once the countdown has finished.
        assertEquals(1, reports.getInt("start:Neck", 0));
        assertEquals(0, reports.getInt("play:Neck", 0));
        countDown();
        assertEquals(1, reports.getInt("play:Neck", 0));
    }

    @Test
    public void stopPausesAndDestroyReleasesAndDropsTheCountdown() {
        play("v01");
        screen.pause().stop();
        assertEquals(PAUSED, player.getState());
        screen.destroy();
        // Stop pauses the player, while destroy releases it and hides the QR cover.
        assertEquals(END, player.getState());
        assertFalse(shown(QR));
        open("v01", "Neck");
        screen.pause().stop().destroy();
        // Destroying the screen during the countdown removes its pending message, so the overlay
        // is still up five seconds later.
        assertFalse(activity.handler.hasMessages(1));
        idle(5000);
        assertEquals(View.VISIBLE, activity.adLayout.getVisibility());
    }
}
