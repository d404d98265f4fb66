/*
 * Checks the update tip on the main screen. After start-up the newer APK is downloaded and offered
 * in a dialog whose confirm button starts the system installer. A tip posted by event shows only
 * for a non-empty path, closes on cancel and is not shown a second time for the same path.
 */
package com.priraren.health.main;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;

import com.priraren.health.update.ApkReadyEvent;
import com.priraren.health.update.UpdateEvent;
import com.priraren.tv.health.R;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import start.HostTest;

public class UpdateTipTest extends HostTest {
    @Test
    public void newerVersionIsDownloadedThenTippedAndInstalled() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Three seconds of looper clock let the delayed start-up work run before the wait for the
        // dialog begins.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        idleUntil(() -> ShadowDialog.getLatestDialog() != null);
        File apk = new File(app.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "healthTV.apk");
        // The downloaded file must match the served APK byte for byte.
        assertArrayEquals(getClass().getResourceAsStream("/app/healthTV-3.apk").readAllBytes(), Files.readAllBytes(apk.toPath()));

        Dialog tip = ShadowDialog.getLatestDialog();
        assertTrue(tip.isShowing());
        tip.findViewById(R.id.btn_positive).performClick();
        Intent install = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The file is handed over as a content URI through the app's file provider, with read
        // permission granted to the installer.
        assertEquals(Uri.parse("content://com.priraren.tv.health.fileprovider/download/healthTV.apk"), install.getData());
        assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        assertFalse(tip.isShowing());
    }

    @Test
    public void tipShowsOnceADayForAPathAndCancelClosesIt() {
        // The activity is set up first, so that the screen exists when the events are posted.
        Robolectric.buildActivity(MainActivity.class).setup();
        offer("");
        assertNull(ShadowDialog.getLatestDialog());
        offer("/sdcard/healthTV.apk");
        Dialog tip = ShadowDialog.getLatestDialog();
        tip.findViewById(R.id.btn_negative).performClick();
        assertFalse(tip.isShowing());
        offer("/sdcard/healthTV.apk");
        // The second offer of the same path adds no dialog to those shown.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }

    private static void offer(String path) {
        UpdateEvent event = new UpdateEvent(1);
        event.setEvent(new ApkReadyEvent(path));
        EventBus.getDefault().post(event);
    }
}
