package com.priraren.health.update.api;

import com.priraren.health.base.api.BaseBody;
import com.priraren.health.base.api.BaseResponse;
import com.priraren.health.update.api.response.Version;

import retrofit2.http.Body;
import retrofit2.http.POST;
import rx.Observable;

/**
 * Retrofit service for the app update: posts the client's description, answers the latest version.
 */
public interface UpdateApi {

    /**
     * Retrofit's converter serializes the body as the request content.
     */
    @POST("api/app/version")
    Observable<BaseResponse<Version>> checkVersion(@Body BaseBody body);
}
