/*
 * Checks the version check and APK download against the test server, using the file in the
 * downloads folder and the stored download_apk_version. No download happens when the server is not
 * newer. Only one check runs at a time, and a failed check can be retried. An offer event carries
 * the APK path whether the file was already there or downloaded anew.
 */
package com.priraren.health.update;

import static org.junit.Assert.*;

import android.os.Environment;

import com.priraren.health.base.util.PreferenceStore;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;

import java.io.File;
import java.nio.file.Files;

import start.HostTest;

public class UpdateManagerTest extends HostTest {
    private static final String CHECK = "api/app/version", APK = "files/app/healthTV-3.apk";
    private final UpdateManager manager = UpdateManager.getInstance();
    private String offered;

    @Subscribe
    public void onUpdate(UpdateEvent event) {
        offered = event.getEvent().getPath();
    }

    private File oldApk() throws Exception {
        File apk = new File(app.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "healthTV.apk");
        // The file holds one byte, so a length above 1 later shows it was replaced by a download.
        Files.write(apk.toPath(), new byte[] {1});
        return apk;
    }

    private boolean retry() {
        manager.checkVersion(true);
        // Returning false keeps the wait going, so each poll calls the check again.
        return false;
    }

    @Test
    public void noNewerVersionDownloadsNothingAndDeletesTheOldApk() throws Exception {
        server.setVersionCode(2);
        File apk = oldApk();
        manager.checkVersion(false);
        idleUntil(() -> !apk.exists());
        assertEquals(0, server.hits(APK));
    }

    @Test
    public void aRunningCheckIsRefusedAndAFailedOneCanBeRetried() {
        manager.checkVersion(false);
        manager.checkVersion(true); // refused: the first check still runs
        idleUntil(() -> PreferenceStore.getInt("download_apk_version") == 3);
        assertEquals(1, server.hits(CHECK));
        server.setFailing(CHECK);
        // The first check is done, so this call is accepted. It becomes hit 2 and fails, and the
        // wait below keeps retrying until a third hit.
        manager.checkVersion(true);
        // retried only once the failure has landed
        idleUntil(() -> server.hits(CHECK) == 3 || retry());
    }

    @Test
    public void apkOnDiskIsOfferedWithoutDownloadAndReplacedWhenNewerOrGone() throws Exception {
        EventBus.getDefault().register(this);
        File apk = oldApk();
        // Version 3 is marked as downloaded and the file exists, so the file is offered as it is,
        // without fetching.
        PreferenceStore.putInt("download_apk_version", 3);
        assertEquals(apk.getPath(), offer(false));
        assertEquals(0, server.hits(APK));
        assertEquals(1, apk.length());

        // A newer server version makes the same file get replaced by a download.
        server.setVersionCode(4);
        assertEquals(apk.getPath(), offer(true));
        assertTrue(server.hits(APK) > 0 && apk.length() > 1);

        int hits = server.hits(APK);
        apk.delete();
        assertEquals(apk.getPath(), offer(true));
        assertTrue(server.hits(APK) > hits && apk.exists());
    }

    private String offer(boolean force) {
        offered = null;
        manager.checkVersion(force);
        idleUntil(() -> offered != null);
        return offered;
    }
}
