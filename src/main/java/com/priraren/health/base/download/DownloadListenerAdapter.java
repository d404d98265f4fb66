package com.priraren.health.base.download;

import com.priraren.common.log.AppLogger;
import com.liulishuo.filedownloader.a_2;
import com.liulishuo.filedownloader.l;

class DownloadListenerAdapter extends l
{
    final ApkDownloader downloader;

    DownloadListenerAdapter(ApkDownloader downloader)
    {
        this.downloader = downloader;
    }

    @Override
    protected void a(a_2 task, int soFarBytes, int totalBytes)
    {
        AppLogger.debug("paused");
    }

    @Override
    protected void b(a_2 task, int soFarBytes, int totalBytes)
    {
        AppLogger.debug("pending soFarBytes=" + soFarBytes + ",totalBytes=" + totalBytes);
    }

    @Override
    protected void c(a_2 task, int soFarBytes, int totalBytes)
    {
        AppLogger.debug("progress soFarBytes=" + soFarBytes + ",totalBytes=" + totalBytes);
        downloader.notifyProgress((int) (soFarBytes * 100L / totalBytes));
    }

    @Override
    protected void d(a_2 task)
    {
        AppLogger.debug("warn");
    }

    @Override
    protected void a(a_2 task, Throwable throwable)
    {
        AppLogger.debug("error " + throwable);
        downloader.notifyError(throwable.toString());
    }

    @Override
    protected void b(a_2 task)
    {
        AppLogger.debug("completed");
        downloader.notifyComplete(task.f());
    }
}
