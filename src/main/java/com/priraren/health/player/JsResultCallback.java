/*
 * Receives the outcome of running a video through the EngineLoader script for
 * VideoDataProvider.parseVideo. In both the failure and the result case it reports to the provider
 * and clears provider.loading, so a later loadData can run.
 */
package com.priraren.health.player;

import android.os.Bundle;

import com.priraren.common.log.AppLogger;
import com.priraren.health.player.api.response.Video;

import org.yy.js.ResultCallback;

class JsResultCallback implements ResultCallback {
    final VideoDataProvider provider;
    final Video video;

    JsResultCallback(VideoDataProvider provider, Video video) {
        this.provider = provider;
        this.video = video;
    }

    @Override
    public void onFail(String msg) {
        AppLogger.debug("js onFail " + msg);
        provider.a(-77003, null);
        provider.loading = false;
    }

    @Override
    public void onResult(String result) {
        AppLogger.debug("js onResult " + result);
        Bundle bundle = com.kk.taurus.playerbase.d.a_2.a();
        // The script result becomes the new source's constructor argument, and the video's title
        // is passed to it through a().
        com.kk.taurus.playerbase.c.a_2 videoSource = new com.kk.taurus.playerbase.c.a_2(result);
        videoSource.a(video.title);
        bundle.putSerializable("serializable_data", videoSource);
        provider.a(bundle);
        provider.loading = false;
    }
}
