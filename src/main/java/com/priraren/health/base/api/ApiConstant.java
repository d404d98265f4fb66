/*
 * Shared numbers for the API layer: the success and token-expiry status codes checked by
 * BaseResponse and BaseSubscriber, local error codes, and the server base URL.
 */
package com.priraren.health.base.api;

public class ApiConstant
{
    public static final int STATUR_SUCCESS = 10000;

    public static final int LOGIN_TOKEN_EXPIRE_CODE = 102302;

    /**
     * The system property health.api.url overrides the default; Retrofit rejects a base URL whose
     * path does not end in a slash.
     */
    public static final String BASE_SERVER_URL = System.getProperty("health.api.url", "https://www.health-api.example/health/");

    public static final int NET_ERROR_CODE = -1110;

    public static final int TYPE_ERROR_CODE = -1111;
}
