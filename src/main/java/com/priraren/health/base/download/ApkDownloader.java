/*
 * Downloads one file from a URL to a fixed path through the FileDownloader library, forwarding
 * events to a single DownloadCallback. init must run once with a context before start. start
 * creates a task that downloads anew each time, and DownloadListenerAdapter calls the
 * package-private notify methods. Each notify method posts to the main looper, so the callback
 * always runs on the main thread.
 */
package com.priraren.health.base.download;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.priraren.common.log.AppLogger;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloader;

public class ApkDownloader
{
    private String url;

    private String path;

    private BaseDownloadTask task;

    private DownloadCallback callback;

    public ApkDownloader(String url, String path)
    {
        this.url = url;
        this.path = path;
    }

    private void notifyStart()
    {
        // The callback is read when the posted runnable runs, not at post time, so the latest
        // setCallback decides who is told, and a null callback drops the event.
        new Handler(Looper.getMainLooper()).post(() ->
        {
            DownloadCallback callback = this.callback;
            if (callback != null)
            {
                callback.onStart();
            }
        });
    }

    /**
     * Package-private and final, so only code in this package, such as DownloadListenerAdapter,
     * can trigger it.
     */
    final void notifyComplete(String path)
    {
        new Handler(Looper.getMainLooper()).post(() ->
        {
            DownloadCallback callback = this.callback;
            if (callback != null)
            {
                callback.onComplete(path);
            }
        });
    }

    final void notifyError(String error)
    {
        new Handler(Looper.getMainLooper()).post(() ->
        {
            DownloadCallback callback = this.callback;
            if (callback != null)
            {
                callback.onError(error);
            }
        });
    }

    public static void init(Context context)
    {
        FileDownloader.setup(context);
    }

    final void notifyProgress(int percent)
    {
        new Handler(Looper.getMainLooper()).post(() ->
        {
            DownloadCallback callback = this.callback;
            if (callback != null)
            {
                callback.onProgress(percent);
            }
        });
    }

    public void setCallback(DownloadCallback callback)
    {
        this.callback = callback;
    }

    public void start()
    {
        AppLogger.debug("download=");
        // TextUtils.isEmpty also covers null; either way the error is posted for the main thread,
        // and onStart is not sent.
        if (TextUtils.isEmpty(url))
        {
            notifyError("url empty");
            return;
        }
        this.notifyStart();

        task = FileDownloader.getImpl().create(url);
        task.setPath(path);
        // Forced re-download makes the task fetch again even when a finished file already exists
        // at the path, instead of reporting completion straight away.
        task.setForceReDownload(true);
        task.setListener(new DownloadListenerAdapter(this));
        task.start();
    }
}
