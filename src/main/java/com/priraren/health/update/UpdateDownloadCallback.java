/*
 * Reacts to the end of one APK download for a given Version. Failure marks the manager failed.
 * Success stores the version code and file path in preferences, marks the manager ready and posts
 * the APK-ready event.
 */
package com.priraren.health.update;

import com.priraren.common.log.AppLogger;
import com.priraren.health.base.util.PreferenceStore;
import com.priraren.health.base.download.DownloadCallback;
import com.priraren.health.update.api.response.Version;

class UpdateDownloadCallback implements DownloadCallback
{
    final UpdateManager manager;

    final Version version;

    UpdateDownloadCallback(UpdateManager manager, Version version)
    {
        this.manager = manager;
        this.version = version;
    }

    @Override
    public void onStart()
    {

    }

    @Override
    public void onError(String msg)
    {
        manager.setStatus(UpdateManager.STATUS_FAILED);
    }

    @Override
    public void onComplete(String path)
    {
        // The stored version code is what lets handleVersion reuse this file later instead of
        // downloading again, so it is written only once the file is complete.
        PreferenceStore.putInt("download_apk_version", version.versionCode);
        PreferenceStore.putString("download_apk_path", path);
        manager.setStatus(UpdateManager.STATUS_READY);
        manager.notifyApkReady(path, version.description);
    }

    @Override
    public void onProgress(int progress)
    {
        AppLogger.verbose("onProgress " + progress);
    }
}
