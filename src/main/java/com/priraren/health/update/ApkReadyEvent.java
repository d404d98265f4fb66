/*
 * Carries the path of a downloaded APK and its release description inside the UpdateEvent that
 * UpdateManager.notifyApkReady posts.
 */
package com.priraren.health.update;

public class ApkReadyEvent
{
    private String path;

    private String description;

    public ApkReadyEvent(String path)
    {
        this.path = path;
    }

    public String getPath()
    {
        return path;
    }

    public void setDescription(String description)
    {
        this.description = description;
    }
}
