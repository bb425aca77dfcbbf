package l;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import l.f.b.b;

/**
 * Stand-in for RxHttp's cache settings, under the name RxHttpManager imports (not served by the
 * registries): the cache folder, its size and mode, and the keys left out of cache keys.
 */
public class e_2 {

    public static File cacheDir;
    public static long maxSize;
    public static b cacheMode;
    public static List<String> excludedKeys;

    public static void h(File directory, long size, b mode) {
        cacheDir = directory;
        maxSize = size;
        cacheMode = mode;
    }

    public static void j(String... keys) {
        excludedKeys = Arrays.asList(keys);
    }
}
