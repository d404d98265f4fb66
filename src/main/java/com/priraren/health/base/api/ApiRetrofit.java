package com.priraren.health.base.api;

import c.G;
import c.H;
import c.I;
import c.K;
import c.O;
import c.V;
import c.X;
import c.i;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.priraren.common.log.AppLogger;
import com.priraren.common.util.AppContext;
import com.priraren.common.util.NetworkUtils;

import d.g;

import e.a.a.f_2;
import e.r;

import java.io.File;
import java.io.IOException;
import java.net.URLDecoder;
import java.util.concurrent.TimeUnit;

public class ApiRetrofit
{
    private static ApiRetrofit mApiRetrofit;

    private G mCacheInterceptor = (chain) ->
    {
        i.a_2 cacheBuilder = new i.a_2();
        cacheBuilder.a(0, TimeUnit.SECONDS);
        cacheBuilder.b(365, TimeUnit.DAYS);
        i cacheControl = cacheBuilder.a();
        O request = chain.a();
        //检测网络不可用，请求走本地缓存文件获取响应
        if (!NetworkUtils.isNetworkAvailable())
        {
            O.a_2 requestBuilder = request.f();
            requestBuilder.a(cacheControl);
            request = requestBuilder.a();
        }

        V originalResponse = chain.a(request);

        if (NetworkUtils.isNetworkAvailable())
        {
            //网络可用时，Cache-Control值控制缓存时间
            int maxAge = 0;
            V.a_2 responseBuilder = originalResponse.x();
            responseBuilder.b("Pragma");
            responseBuilder.b("Cache-Control", "public ," + "max-age=" + maxAge);
            return responseBuilder.a();
        } else
        {
            //网络不可用时，只从缓存读取，Cache-Control控制缓存时间
            int maxStale = 60 * 60 * 24 * 28;
            V.a_2 responseBuilder = originalResponse.x();
            responseBuilder.b("Pragma");
            responseBuilder.b("Cache-Control", "public, only-if-cached, max-stale=" + maxStale);
            return responseBuilder.a();
        }
    };

    private G mLogInterceptor = chain ->
    {
        O request = chain.a();

        long t1 = System.currentTimeMillis();
        V response = chain.a(chain.a());
        long t2 = System.currentTimeMillis();
        H headers = response.p().t();
        String s = response.p().v();
        AppLogger.info("----------Request Start----------------");
        AppLogger.info("| " + request.toString());
        c.T requestBody = request.a();
        AppLogger.info("| RequestBody " + (requestBody == null || requestBody instanceof I ? "" :
                URLDecoder.decode(bodyToString(requestBody))));
        AppLogger.trace("| Response:" + s);
        AppLogger.info("----------Request End:" + (t2 - t1) + "毫秒----------");
        V.a_2 responseBuilder = response.x();
        responseBuilder.a(X.a(headers, s));
        return responseBuilder.a();
    };

    private static String bodyToString(c.T request)
    {
        try
        {
            g buffer = new g();
            if (request != null)
            {
                request.a(buffer);
            } else
            {
                return "";
            }
            return buffer.q();
        } catch (IOException e)
        {
            return "did not work";
        }
    }

    private G mHeaderInterceptor = (chain) ->
    {
        O request = chain.a();
        O.a_2 builder = request.f();
        request = builder.a();
        return chain.a(request);
    };

    private K mClient;

    private final r mRetrofit;

    public ApiRetrofit()
    {
        r.a_2 retrofitBuilder = new r.a_2();
        retrofitBuilder.a(ApiConstant.BASE_SERVER_URL);
        Gson gson = new GsonBuilder().create();
        retrofitBuilder.a(e.b.a.a_2.a(gson));
        retrofitBuilder.a(f_2.a());
        retrofitBuilder.a(getClient(10, 10, 10));
        mRetrofit = retrofitBuilder.a();
    }


    private K getClient(long connectTimeout, long readTimeout, long writeTimeout)
    {
        File file = new File(AppContext.getContext().getCacheDir(), "responses");
        c.f_2 cache = new c.f_2(file, 10 * 1024 * 1024);
        K.a_2 okHttpClientbuilder = new K.a_2();
        okHttpClientbuilder.b(mCacheInterceptor);
        okHttpClientbuilder.a(mHeaderInterceptor);
        okHttpClientbuilder.a(mLogInterceptor);
        okHttpClientbuilder.a(cache);

        okHttpClientbuilder.a(connectTimeout, TimeUnit.SECONDS);
        okHttpClientbuilder.c(readTimeout, TimeUnit.SECONDS);
        okHttpClientbuilder.b(writeTimeout, TimeUnit.SECONDS);
        return okHttpClientbuilder.a();
    }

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

    public <T> T getApi(Class<T> apiClass)
    {
        return mRetrofit.a(apiClass);
    }
}
