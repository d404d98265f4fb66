/*
 * Bridges FileDownloader listener events to ApkDownloader. Progress becomes a percentage, an error
 * becomes the throwable's text, and completion passes the task's save path. Paused, pending and
 * warn are only logged.
 */
package com.priraren.health.base.download;

import com.priraren.common.log.AppLogger;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;

class DownloadListenerAdapter extends FileDownloadListener
{
    final ApkDownloader downloader;

    DownloadListenerAdapter(ApkDownloader downloader)
    {
        this.downloader = downloader;
    }

    @Override
    protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes)
    {
        AppLogger.debug("paused");
    }

    @Override
    protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes)
    {
        AppLogger.debug("pending soFarBytes=" + soFarBytes + ",totalBytes=" + totalBytes);
    }

    @Override
    protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes)
    {
        AppLogger.debug("progress soFarBytes=" + soFarBytes + ",totalBytes=" + totalBytes);
        // A server that sends no length gives no total, so no percentage.
        if (totalBytes > 0)
        {
            // Multiplying as long first keeps large files from overflowing int: 1,500,000,000 of
            // 2,000,000,000 bytes gives 150,000,000,000 before dividing, then 75.
            downloader.notifyProgress((int) (soFarBytes * 100L / totalBytes));
        }
    }

    @Override
    protected void warn(BaseDownloadTask task)
    {
        AppLogger.debug("warn");
    }

    @Override
    protected void error(BaseDownloadTask task, Throwable throwable)
    {
        AppLogger.debug("error " + throwable);
        // Only the throwable's text reaches the callback; its type and stack trace go no further
        // than this log line.
        downloader.notifyError(throwable.toString());
    }

    @Override
    protected void completed(BaseDownloadTask task)
    {
        AppLogger.debug("completed");
        // getPath returns the path that ApkDownloader.start gave to setPath.
        downloader.notifyComplete(task.getPath());
    }
}
