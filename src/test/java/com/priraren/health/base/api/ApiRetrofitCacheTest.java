/*
 * Checks that a request made with no active network is answered from the response cache. One
 * online call fills the cache, then the network is cleared and the server made to fail, and the
 * same call must still succeed.
 */
package com.priraren.health.base.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import com.priraren.common.util.NetworkUtils;
import com.priraren.health.main.api.CategoryApi;

import org.junit.Test;

import start.HostTest;

public class ApiRetrofitCacheTest extends HostTest {
    @Test
    public void offlineRequestsReadTheResponseCache() {
        CategoryApi api = ApiRetrofit.getInstance().getApi(CategoryApi.class);
        assertTrue(NetworkUtils.isNetworkAvailable());
        assertTrue(api.getCategory().toBlocking().first().resultOk());

        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        server.setFailing("api/category/menu");
        assertFalse(NetworkUtils.isNetworkAvailable());
        BaseResponse<?> cached = api.getCategory().toBlocking().first();
        assertTrue(cached.resultOk());
        // A single hit, from the first call, shows that the second answer came from the cache.
        assertEquals(1, server.hits("api/category/menu"));
    }
}
