package com.priraren.health.player.api;

import com.priraren.health.base.api.BaseResponse;
import com.priraren.health.player.api.response.Video;

import retrofit2.http.GET;
import retrofit2.http.Query;
import rx.Observable;

/**
 * Retrofit service for playback: one video's data by id, and the play record sent when it plays.
 */
public interface VideoApi {

    /**
     * Relative to Retrofit's base address, for example api/video/detail?id=42.
     */
    @GET("api/video/detail")
    Observable<BaseResponse<Video>> getVideoData(@Query("id") String id);


    /**
     * The response is a raw BaseResponse, so its data is not typed.
     */
    @GET("api/video/record")
    Observable<BaseResponse> playRecord(@Query("id") String id, @Query("programType") String programType);
}
