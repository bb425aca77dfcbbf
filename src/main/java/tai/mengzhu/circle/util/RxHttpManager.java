/*
 * Configures RxHttp once at application start. It sets a client with a file-backed cookie store
 * and 10-second connect, read and write timeouts, turns on debug logging, and adds a response
 * cache in external cache storage.
 */
package tai.mengzhu.circle.util;

import android.app.Application;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import rxhttp.RxHttpPlugins;
import rxhttp.wrapper.cache.CacheMode;
import rxhttp.wrapper.cookie.CookieStore;
import rxhttp.wrapper.param.RxHttp;

public class RxHttpManager {
    /**
     * A default-configured client kept apart from the one given to RxHttp.init, so it has none of
     * init's cookies, timeouts or cache.
     */
    public static OkHttpClient simpleClient = new OkHttpClient.Builder().build();

    /**
     * 简易配置Rxhttp，使用最简单OkHttpClient作为请求客户端
     */
    public static void init(Application context) {
        File cachePath = new File(context.getExternalCacheDir(), "RxHttpCookie");
        RxHttp.init(new OkHttpClient.Builder()
                .cookieJar(new CookieStore(cachePath))
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .build());

        //可选项
        RxHttp.setDebug(true, true);

        //非必须配置，用于开启缓存策略
        RxHttpPlugins.setCache(new File(context.getExternalCacheDir(), "RxHttpCache"), 100 * 1000L, CacheMode.REQUEST_NETWORK_FAILED_READ_CACHE);
        // With the cache mode above, the network is tried first and a stored response is read only
        // if that fails. Leaving the time parameter out of the cache key lets requests that differ
        // only in it share one entry.
        RxHttpPlugins.setExcludeCacheKeys("time");
    }
}
