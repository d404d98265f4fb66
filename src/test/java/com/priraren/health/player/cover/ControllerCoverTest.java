/*
 * Presses the seek keys on a playing video, some as repeats of a held key, and checks the bar
 * position after each press, including at both ends.
 */
package com.priraren.health.player.cover;

import static android.view.KeyEvent.KEYCODE_DPAD_LEFT;
import static android.view.KeyEvent.KEYCODE_DPAD_RIGHT;
import static org.junit.Assert.assertEquals;

import com.priraren.health.player.PlayerScreen;

import org.junit.Test;

/** The step grows with the wall-clock time the key is held (each gap counted up to 1 s). */
public class ControllerCoverTest extends PlayerScreen {
    @Test
    public void seekStepsGrowWhileHeldAndClampAtBothEnds() throws InterruptedException {
        play("v01");
        press(KEYCODE_DPAD_LEFT, 0);
        // A left press at the start of playback stays at 0.
        assertEquals(0, progress());
        release(KEYCODE_DPAD_LEFT);
        idle(1000);
        // Thread.sleep moves the wall clock that the step depends on, while idle only moves the
        // looper's clock.
        Thread.sleep(1000);
        int start = progress();
        press(KEYCODE_DPAD_RIGHT, 0);
        assertEquals(start + 5000, progress());
        idle(1000);
        Thread.sleep(1000);
        press(KEYCODE_DPAD_RIGHT, 1);
        assertEquals(start + 10000, progress());
        Thread.sleep(1000);
        press(KEYCODE_DPAD_RIGHT, 2);
        assertEquals(start + 15000, progress());
        Thread.sleep(2);
        // Only 2 ms later, but with over two seconds held, the fourth event moves 60 s at once:
        // 15000 + 60000 = 75000 past the start.
        press(KEYCODE_DPAD_RIGHT, 3);
        assertEquals(start + 75000, progress());
        for (int repeat = 4; repeat < 14; repeat++) {
            press(KEYCODE_DPAD_RIGHT, repeat);
        }
        // Ten more repeats run into the end, where the bar stops 5000 ms short of the duration.
        assertEquals(MEDIA_DURATION - 5000, progress());
        release(KEYCODE_DPAD_RIGHT);
        press(KEYCODE_DPAD_LEFT, 0);
        assertEquals(MEDIA_DURATION - 5000, progress());
    }
}
