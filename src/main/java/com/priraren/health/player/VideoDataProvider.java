/*
 * Turns a source carrying a video id into a playable source for the player. loadData requests the
 * video through VideoRepository with a VideoLoadCallback. If the response has an address, it is
 * used directly; otherwise parseVideo runs the video, serialized as JSON, through EngineLoader,
 * and JsResultCallback reports the outcome. The loading flag blocks a second request while one is
 * in flight, and the callbacks or cancel clear it.
 */
package com.priraren.health.player;

import com.priraren.common.log.AppLogger;
import com.priraren.common.util.SystemUtils;
import com.priraren.health.engine.EngineLoader;
import com.priraren.health.player.api.response.Video;

public class VideoDataProvider extends com.kk.taurus.playerbase.h.a_2 {

    private VideoRepository repository;
    boolean loading = false;


    @Override
    public synchronized void cancel() {
        AppLogger.debug("cancel ");
        if (repository != null) {
            repository.cancelRequests();
            repository = null;
        }
        EngineLoader.getInstance().destroy();
        loading = false;
    }

    @Override
    public void destroy() {
        cancel();
    }

    private synchronized void loadData(com.kk.taurus.playerbase.c.a_2 source) {
        AppLogger.debug("loadData ");
        if (loading) {
            return;
        }
        loading = true;
        // source.b() supplies the id the repository requests.
        repository = new VideoRepository(source.b(), new VideoLoadCallback(this, source));
        repository.loadVideo();
    }

    @Override
    public void a(com.kk.taurus.playerbase.c.a_2 sourceData) {
        AppLogger.debug("handleSourceData ");
        a();
        loadData(sourceData);
    }


    void parseVideo(Video video) {
        AppLogger.debug("parse ");
        EngineLoader.getInstance().execute(SystemUtils.toJson(video), new JsResultCallback(this, video));
    }

}
