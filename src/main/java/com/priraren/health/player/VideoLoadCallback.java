/*
 * Takes VideoRepository's result on behalf of VideoDataProvider. A non-empty videoUrl is wrapped
 * in a new source, given the original source's f() value through a(), and passed to the provider.
 * An empty videoUrl sends the video on to parseVideo, and an error reports -77003 with no bundle.
 */
package com.priraren.health.player;

import android.os.Bundle;
import android.text.TextUtils;

import com.priraren.health.player.api.response.Video;

class VideoLoadCallback implements VideoRepository.VideoLoadListener {
    final VideoDataProvider provider;
    final com.kk.taurus.playerbase.c.a_2 source;

    VideoLoadCallback(VideoDataProvider provider, com.kk.taurus.playerbase.c.a_2 source) {
        this.provider = provider;
        this.source = source;
    }

    @Override
    public void onVideoLoaded(Video video) {
        if (!TextUtils.isEmpty(video.videoUrl)) {
            Bundle bundle = com.kk.taurus.playerbase.d.a_2.a();
            com.kk.taurus.playerbase.c.a_2 videoSource = new com.kk.taurus.playerbase.c.a_2(video.videoUrl);
            videoSource.a(source.f());
            bundle.putSerializable("serializable_data", videoSource);
            provider.a(bundle);
            provider.loading = false;
        } else {
            // loading stays true here; JsResultCallback clears it once the script finishes.
            provider.parseVideo(video);
        }
    }

    @Override
    public void onError(int code, String msg) {
        provider.a(-77003, null);
        provider.loading = false;
    }
}
