package rxhttp.wrapper.cache;

/**
 * Stand-in for RxHttp's cache modes (not served by the registries).
 */
public enum CacheMode {
    /**
     * RxHttp offers more modes than this.
     */
    REQUEST_NETWORK_FAILED_READ_CACHE
}
