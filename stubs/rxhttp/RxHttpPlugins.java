package rxhttp;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import rxhttp.wrapper.cache.CacheMode;

/**
 * Stand-in for RxHttp's cache settings (not served by the registries): the cache folder, its size
 * and mode, and the keys left out of cache keys.
 */
public class RxHttpPlugins {

    public static File cacheDir;
    public static long maxSize;
    public static CacheMode cacheMode;
    public static List<String> excludedKeys;

    public static void setCache(File directory, long size, CacheMode mode) {
        // Only stored; unlike RxHttp, this stub caches no responses.
        cacheDir = directory;
        maxSize = size;
        cacheMode = mode;
    }

    public static void setExcludeCacheKeys(String... keys) {
        excludedKeys = Arrays.asList(keys);
    }
}
