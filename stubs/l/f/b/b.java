package l.f.b;

/**
 * Stand-in for RxHttp's cache modes, under the name RxHttpManager imports (not served by the
 * registries).
 */
public enum b {
    REQUEST_NETWORK_FAILED_READ_CACHE
}
