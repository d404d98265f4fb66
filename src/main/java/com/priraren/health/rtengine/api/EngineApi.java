package com.priraren.health.rtengine.api;

import com.priraren.health.base.api.BaseResponse;
import com.priraren.health.rtengine.api.response.Config;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;
import rx.Observable;

/**
 * Retrofit service for the script engine's configuration: the entries of the given type, each a
 * named file with its version and address.
 */
public interface EngineApi {

    /**
     * type is sent as a query value, for example api/engine/config?type=1.
     */
    @GET("api/engine/config")
    Observable<BaseResponse<List<Config>>> updateConfig(@Query("type") int type);
}
