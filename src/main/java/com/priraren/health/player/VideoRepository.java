/*
 * Requests one video's data by id through VideoApi.getVideoData and hands the response to a
 * VideoSubscriber, which reports it to the VideoLoadListener. cancelRequests unsubscribes the
 * pending request through BaseRepository.
 */
package com.priraren.health.player;

import com.priraren.health.base.api.ApiRetrofit;
import com.priraren.health.base.api.BaseRepository;
import com.priraren.health.player.api.VideoApi;
import com.priraren.health.player.api.response.Video;

public class VideoRepository extends BaseRepository {

    private String videoId;
    /**
     * Package-private so that VideoSubscriber can read it.
     */
    VideoLoadListener listener;

    public VideoRepository(String videoId, VideoLoadListener listener) {
        this.videoId = videoId;
        this.listener = listener;
    }


    public void loadVideo() {
        addSubscription(ApiRetrofit.getInstance().getApi(VideoApi.class).getVideoData(videoId),
                new VideoSubscriber(this));
    }

    public void cancelRequests() {
        onUnsubscribe();
    }


    public interface VideoLoadListener {
        void onVideoLoaded(Video video);

        void onError(int code, String msg);
    }
}
