/*
 * Builds the Retrofit instance used for the HTTP API. It uses Gson to map JSON bodies and an
 * RxJava adapter so service methods return Observables. It runs over an OkHttp client with a 10 MB
 * disk cache and 10-second connect, read and write timeouts. getInstance creates it lazily, and
 * getApi hands out service proxies from it. Each call passes through the cache, header and logging
 * interceptors in the order they are added; the cache interceptor is also registered at the
 * network layer, where it rewrites Cache-Control on responses before OkHttp decides whether to
 * store them.
 */
package com.priraren.health.base.api;

import okhttp3.Cache;
import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.priraren.common.log.AppLogger;
import com.priraren.common.util.AppContext;
import com.priraren.common.util.NetworkUtils;

import okio.Buffer;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import java.io.File;
import java.io.IOException;
import java.net.URLDecoder;
import java.util.concurrent.TimeUnit;

public class ApiRetrofit
{
    private static ApiRetrofit mApiRetrofit;

    /**
     * When offline, the request is made to accept a cached copy up to a year stale. Online
     * responses are marked stale at once (max-age 0). Offline ones may be served from cache for
     * 60*60*24*28 = 2,419,200 seconds, which is 28 days.
     */
    private Interceptor mCacheInterceptor = (chain) ->
    {
        CacheControl.Builder cacheBuilder = new CacheControl.Builder();
        cacheBuilder.maxAge(0, TimeUnit.SECONDS);
        cacheBuilder.maxStale(365, TimeUnit.DAYS);
        CacheControl cacheControl = cacheBuilder.build();
        Request request = chain.request();
        //检测网络不可用，请求走本地缓存文件获取响应
        if (!NetworkUtils.isNetworkAvailable())
        {
            Request.Builder requestBuilder = request.newBuilder();
            requestBuilder.cacheControl(cacheControl);
            request = requestBuilder.build();
        }

        Response originalResponse = chain.proceed(request);

        // Network state is read again after proceed, so the header chosen reflects the state when
        // the response came back, which can differ from the check made before sending.
        if (NetworkUtils.isNetworkAvailable())
        {
            //网络可用时，Cache-Control值控制缓存时间
            int maxAge = 0;
            Response.Builder responseBuilder = originalResponse.newBuilder();
            responseBuilder.removeHeader("Pragma");
            responseBuilder.header("Cache-Control", "public ," + "max-age=" + maxAge);
            return responseBuilder.build();
        } else
        {
            //网络不可用时，只从缓存读取，Cache-Control控制缓存时间
            int maxStale = 60 * 60 * 24 * 28;
            Response.Builder responseBuilder = originalResponse.newBuilder();
            responseBuilder.removeHeader("Pragma");
            responseBuilder.header("Cache-Control", "public, only-if-cached, max-stale=" + maxStale);
            return responseBuilder.build();
        }
    };

    /**
     * Logs the request line, its body and the elapsed time at info level, and the full response
     * body at trace level.
     */
    private Interceptor mLogInterceptor = chain ->
    {
        Request request = chain.request();

        long t1 = System.currentTimeMillis();
        Response response = chain.proceed(chain.request());
        long t2 = System.currentTimeMillis();
        MediaType headers = response.body().contentType();
        // string() reads the whole body into memory and consumes it, which is why a new body is
        // built from s with the same content type before returning; without that, callers would
        // receive an already consumed body.
        String s = response.body().string();
        AppLogger.info("----------Request Start----------------");
        AppLogger.info("| " + request.toString());
        RequestBody requestBody = request.body();
        // Multipart bodies are not printed; other bodies are URL-decoded for readability, so a%20b
        // logs as a b.
        AppLogger.info("| RequestBody " + (requestBody == null || requestBody instanceof MultipartBody ? "" :
                URLDecoder.decode(bodyToString(requestBody))));
        AppLogger.trace("| Response:" + s);
        AppLogger.info("----------Request End:" + (t2 - t1) + "毫秒----------");
        Response.Builder responseBuilder = response.newBuilder();
        responseBuilder.body(ResponseBody.create(headers, s));
        return responseBuilder.build();
    };

    /**
     * Copies a request body into an in-memory buffer and reads it back as UTF-8; a null body gives
     * an empty string, and an IOException gives a fixed placeholder text instead of propagating.
     */
    private static String bodyToString(RequestBody request)
    {
        try
        {
            Buffer buffer = new Buffer();
            if (request != null)
            {
                request.writeTo(buffer);
            } else
            {
                return "";
            }
            return buffer.readUtf8();
        } catch (IOException e)
        {
            return "did not work";
        }
    }

    private Interceptor mHeaderInterceptor = (chain) ->
    {
        Request request = chain.request();
        Request.Builder builder = request.newBuilder();
        request = builder.build();
        return chain.proceed(request);
    };

    private OkHttpClient mClient;

    private final Retrofit mRetrofit;

    /**
     * Every instance needs AppContext to be ready, because the client's cache directory is taken
     * from it.
     */
    public ApiRetrofit()
    {
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        retrofitBuilder.baseUrl(ApiConstant.BASE_SERVER_URL);
        Gson gson = new GsonBuilder().create();
        retrofitBuilder.addConverterFactory(GsonConverterFactory.create(gson));
        retrofitBuilder.addCallAdapterFactory(RxJavaCallAdapterFactory.create());
        // getClient reads the interceptor fields, which are already set because field initialisers
        // run before the constructor body.
        retrofitBuilder.client(getClient(10, 10, 10));
        mRetrofit = retrofitBuilder.build();
    }


    private OkHttpClient getClient(long connectTimeout, long readTimeout, long writeTimeout)
    {
        // Responses are stored in a responses folder under the app cache directory, capped at 10 *
        // 1024 * 1024 = 10,485,760 bytes.
        File file = new File(AppContext.getContext().getCacheDir(), "responses");
        Cache cache = new Cache(file, 10 * 1024 * 1024);
        OkHttpClient.Builder okHttpClientbuilder = new OkHttpClient.Builder();
        // Application interceptors run once per call in order (cache, header, log), so logging
        // sees the request after the other two; the network registration runs only when OkHttp
        // goes to the network, so cache hits skip it.
        okHttpClientbuilder.addNetworkInterceptor(mCacheInterceptor);
        okHttpClientbuilder.addInterceptor(mCacheInterceptor);
        okHttpClientbuilder.addInterceptor(mHeaderInterceptor);
        okHttpClientbuilder.addInterceptor(mLogInterceptor);
        okHttpClientbuilder.cache(cache);

        okHttpClientbuilder.connectTimeout(connectTimeout, TimeUnit.SECONDS);
        okHttpClientbuilder.readTimeout(readTimeout, TimeUnit.SECONDS);
        okHttpClientbuilder.writeTimeout(writeTimeout, TimeUnit.SECONDS);
        return okHttpClientbuilder.build();
    }

    /**
     * The null check is repeated inside the lock, so two threads arriving together still produce
     * one instance; the first caller pays for building the client and cache.
     */
    public static ApiRetrofit getInstance()
    {
        if (mApiRetrofit == null)
        {
            synchronized (Object.class)
            {
                if (mApiRetrofit == null)
                {
                    mApiRetrofit = new ApiRetrofit();
                }
            }
        }
        return mApiRetrofit;
    }

    /**
     * Retrofit builds a dynamic proxy, so apiClass must be an interface with Retrofit annotations;
     * each call returns a new proxy over the same client.
     */
    public <T> T getApi(Class<T> apiClass)
    {
        return mRetrofit.create(apiClass);
    }
}
