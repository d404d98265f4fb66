/*
 * Runs the app's self-update. A check asks the server for the latest version. Then, depending on
 * what is already downloaded, the manager downloads the APK to a fixed file, announces an existing
 * file on EventBus, or deletes the stored file. One status field moves from idle to checking to
 * downloading and ends in ready or failed, advanced by the callbacks in this package. Preferences
 * hold the version code of the last complete download under download_apk_version, where 0 means
 * none.
 */
package com.priraren.health.update;

import android.os.Environment;

import com.priraren.common.log.AppLogger;
import com.priraren.common.util.AppContext;
import com.priraren.health.base.util.PreferenceStore;
import com.priraren.health.base.download.ApkDownloader;
import com.priraren.health.update.api.response.Version;

import org.greenrobot.eventbus.EventBus;

import java.io.File;

public class UpdateManager
{
    private static UpdateManager instance;

    private final String apkFileName = "healthTV.apk";

    static final int STATUS_IDLE = 0;

    static final int STATUS_CHECKING = 1;

    static final int STATUS_DOWNLOADING = 2;

    static final int STATUS_READY = 3;

    static final int STATUS_FAILED = 4;

    /**
     * Read only by checkVersion, where it decides whether a new check may start.
     */
    private int status = STATUS_IDLE;

    private UpdateManager()
    {
    }

    private void startDownload(Version newVersion)
    {
        setStatus(STATUS_DOWNLOADING);
        File apkFile = getApkFile();
        ApkDownloader download = new ApkDownloader(newVersion.url, apkFile.getAbsolutePath());
        download.setCallback(new UpdateDownloadCallback(this, newVersion));
        download.start();
    }

    private File getApkFile()
    {
        File dir = AppContext.getContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (!dir.exists())
        {
            dir.mkdir();
        }
        // The file name never changes, so each download overwrites the previous APK.
        return new File(dir, apkFileName);
    }

    public synchronized static UpdateManager getInstance()
    {
        if (instance == null)
        {
            instance = new UpdateManager();
        }
        return instance;
    }

    synchronized void setStatus(int status)
    {
        this.status = status;
    }

    /**
     * Also zeroes the stored version, so the next server version counts as not yet downloaded; the
     * stored path is left unchanged.
     */
    void deleteApkFile()
    {
        File file = this.getApkFile();
        if (file.exists())
        {
            file.delete();
        }
        PreferenceStore.putInt("download_apk_version", 0);
    }

    /**
     * Without force, only an idle manager checks, so later calls are refused. With force, a
     * finished check (ready or failed) may run again, but a check or download in progress is not
     * interrupted.
     */
    synchronized public void checkVersion(boolean force)
    {
        if (status != STATUS_IDLE)
        {
            if (!force)
            {
                AppLogger.error("should not check again!");
                return;
            } else
            {
                if (status != STATUS_READY && status != STATUS_FAILED)
                {
                    AppLogger.debug("should not try to check when checking!");
                    return;
                }
            }
        }
        setStatus(STATUS_CHECKING);
        UpdateRepository repository = new UpdateRepository();
        repository.checkVersion(new UpdateCheckCallback(this));
    }

    void handleVersion(Version newVersion)
    {
        int downloadVersion = PreferenceStore.getInt("download_apk_version");
        // 2 is the installed version code, the same value BaseBody sends and VersionSubscriber
        // compares against.
        int curVersion = 2;
        AppLogger.debug("newVersion=" + newVersion.versionCode + ",downloadVersion=" + downloadVersion + ",currentVersion=" + curVersion);
        // With installed version 2: server 5 with stored 3 starts a download. Server 3 with stored
        // 3 and the file present announces that file. Server 3 with stored 3 but the file missing
        // clears the record and downloads. Stored 0 with server 3 downloads, because 3 > 0.
        if (newVersion.versionCode > downloadVersion)
        {
            startDownload(newVersion);
        } else
        {
            if (downloadVersion > curVersion)
            {
                File apkFile = getApkFile();
                if (apkFile.exists())
                {
                    setStatus(STATUS_READY);
                    notifyApkReady(apkFile.getAbsolutePath(), newVersion.description);
                } else
                {
                    // Clearing the record first means a failed download does not leave a stored
                    // version pointing at a missing file.
                    PreferenceStore.putInt("download_apk_version", 0);
                    startDownload(newVersion);
                }
            } else
            {
                deleteApkFile();
                setStatus(STATUS_READY);
            }
        }
    }

    /**
     * Posted on EventBus's default bus, where type 1 marks an APK-ready notification for
     * subscribers of UpdateEvent.
     */
    final void notifyApkReady(String path, String desc)
    {
        UpdateEvent updateEvent = new UpdateEvent(1);
        ApkReadyEvent apkReadyEvent = new ApkReadyEvent(path);
        apkReadyEvent.setDescription(desc);
        updateEvent.setEvent(apkReadyEvent);
        EventBus.getDefault().post(updateEvent);
    }
}
