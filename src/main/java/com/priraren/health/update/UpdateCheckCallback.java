/*
 * Routes the outcome of an update check back to UpdateManager. A newer version goes to
 * handleVersion, and an error marks the manager failed. No update deletes any stored APK and marks
 * it ready.
 */
package com.priraren.health.update;

import com.priraren.health.update.api.response.Version;

class UpdateCheckCallback implements UpdateRepository.CheckListener
{
    final UpdateManager manager;

    UpdateCheckCallback(UpdateManager manager)
    {
        this.manager = manager;
    }

    @Override
    public void onUpdate(Version version)
    {
        manager.handleVersion(version);
    }

    @Override
    public void error(int code, String msg)
    {
        manager.setStatus(UpdateManager.STATUS_FAILED);
    }

    @Override
    public void onNoUpdate()
    {
        manager.deleteApkFile();
        manager.setStatus(UpdateManager.STATUS_READY);
    }
}
