/*
 * Sends a play record for one video id through VideoApi.playRecord, using the fixed client tag
 * tv_android_app, and subscribes to it through BaseRepository with a PlayRecordSubscriber.
 */
package com.priraren.health.player;

import com.priraren.health.base.api.ApiRetrofit;
import com.priraren.health.base.api.BaseRepository;
import com.priraren.health.player.api.VideoApi;

public class PlayRecordRepository extends BaseRepository {

    private String id;

    public PlayRecordRepository(String id) {
        this.id = id;
    }

    public void reportPlayRecord() {
        addSubscription(ApiRetrofit.getInstance().getApi(VideoApi.class).playRecord(id, "tv_android_app"),
                new PlayRecordSubscriber(this));
    }
}
