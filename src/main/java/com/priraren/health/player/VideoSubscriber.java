/*
 * Turns the getVideoData response into a call on the owning repository's VideoLoadListener.
 * Returned data becomes onVideoLoaded, and either a missing body or a request error becomes
 * onError.
 */
package com.priraren.health.player;

import com.priraren.health.base.api.ApiConstant;
import com.priraren.health.base.api.BaseResponse;
import com.priraren.health.base.api.BaseSubscriber;
import com.priraren.health.player.api.response.Video;

class VideoSubscriber extends BaseSubscriber<BaseResponse<Video>> {

    final VideoRepository repository;

    VideoSubscriber(VideoRepository repository) {
        this.repository = repository;
    }

    @Override
    protected void onSuccess(BaseResponse<Video> response) {
        // When no listener is set, the response is dropped.
        if (repository.listener != null) {
            if (response.data != null) {
                repository.listener.onVideoLoaded(response.data);
            } else {
                // A success without data is reported as the type error with an empty message.
                repository.listener.onError(ApiConstant.TYPE_ERROR_CODE, "");
            }
        }
    }

    @Override
    protected void onError(int code, String msg) {
        if (repository.listener != null) {
            // The code and message from BaseSubscriber are passed on unchanged.
            repository.listener.onError(code, msg);
        }
    }
}
