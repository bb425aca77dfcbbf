package tai.mengzhu.circle.util;

import android.app.Application;

import java.io.File;
import java.util.concurrent.TimeUnit;

import l.e_2;
import l.f.b.b;
import l.f.i.p;

import okhttp3.OkHttpClient;

public class RxHttpManager {
    /**
     * A bare client with default settings, kept separate from the one configured in init.
     */
    public static OkHttpClient simpleClient = new OkHttpClient.Builder().build();

    /**
     * 简易配置Rxhttp，使用最简单OkHttpClient作为请求客户端
     */
    public static void init(Application context) {
        // Cookies are stored under the app's external cache directory in "RxHttpCookie".
        File cachePath = new File(context.getExternalCacheDir(), "RxHttpCookie");
        // Connect, read and write timeouts are each 10 seconds.
        p.m(new OkHttpClient.Builder()
                .cookieJar(new l.f.e.a(cachePath))
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .build());

        //可选项
        p.p(true, true);

        //非必须配置，用于开启缓存策略
        e_2.h(new File(context.getExternalCacheDir(), "RxHttpCache"), 100 * 1000L, b.REQUEST_NETWORK_FAILED_READ_CACHE);
        // Called once at startup with an Application, after the client above is built.
        e_2.j("time");
    }
}
