package l.f.i;

import okhttp3.OkHttpClient;

/**
 * Stand-in for RxHttp's HTTP settings, under the name RxHttpManager imports (not served by the
 * registries): the client requests go through, and the log flags.
 */
public class p {

    public static OkHttpClient client;
    public static boolean debug;
    public static boolean segmentPrint;

    public static void m(OkHttpClient okHttpClient) {
        client = okHttpClient;
    }

    public static void p(boolean debug, boolean segmentPrint) {
        p.debug = debug;
        p.segmentPrint = segmentPrint;
    }
}
