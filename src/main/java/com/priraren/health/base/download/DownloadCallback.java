/*
 * Receives download events from ApkDownloader on the main thread; progress is a whole percentage
 * computed from bytes received over total bytes.
 */
package com.priraren.health.base.download;

public interface DownloadCallback
{
    void onStart();

    void onError(String error);

    void onComplete(String path);

    void onProgress(int progress);
}
