package rxhttp.wrapper.param;

import okhttp3.OkHttpClient;

/**
 * Stand-in for RxHttp's HTTP settings (not served by the registries): the client requests go
 * through, and the log flags.
 */
public class RxHttp {

    public static OkHttpClient client;
    public static boolean debug;
    public static boolean segmentPrint;

    public static void init(OkHttpClient okHttpClient) {
        client = okHttpClient;
    }

    public static void setDebug(boolean debug, boolean segmentPrint) {
        // Only stored; this stub prints no logs.
        RxHttp.debug = debug;
        RxHttp.segmentPrint = segmentPrint;
    }
}
