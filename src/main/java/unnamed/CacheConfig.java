/*
 * Collects a named set of cache options and four collaborator objects in a nested Builder, then
 * copies them into a new CacheConfig through the class's public static setters when build() runs.
 * Because the constructor is private, callers get an instance only through builder(name) followed
 * by build(). After that, the static set* methods can still change any field of an existing
 * instance. Each public method reads the current time before its work and passes it to a
 * trackPerformance helper, which prints the elapsed milliseconds only when they exceed a fixed
 * limit.
 */
package unnamed;

import com.syvetor.vipgift.StringDecoder;

public final class CacheConfig {
    private String name;
    private boolean memoryCache;
    private boolean diskCache;
    private boolean logging;
    private boolean compression;
    private boolean retry;
    /**
     * Stays 0 unless setMaxSize is called on the builder, because the Builder field has no
     * initializer either.
     */
    private int maxSize;
    private boolean debug;
    /**
     * This and the next three collaborator references stay null unless the matching builder setter
     * supplies them.
     */
    private ContentListener loader;
    private Player writer;
    private AdEventListener policy;
    private StateListener3 store;

    /**
     * Defaults are true for memoryCache, diskCache, logging, compression and retry, false for
     * debug, 0 for maxSize and null for the collaborators. Each setter returns this so calls can
     * chain, and calling a setter twice keeps only the last value.
     */
    public static class Builder {
        /**
         * Final and without a setter, so the argument to builder(name) is the only way to choose
         * the name.
         */
        private final String name;
        private boolean memoryCache = true;
        private boolean diskCache = true;
        private boolean logging = true;
        private boolean compression = true;
        private boolean retry = true;
        private int maxSize;
        private boolean debug = false;
        private ContentListener loader;
        private Player writer;
        private AdEventListener policy;
        private StateListener3 store;

        /**
         * Reachable only through CacheConfig.builder, and it does no null or empty check on name.
         */
        private Builder(String name) {
            this.name = name;
        }

        public Builder setLoader(ContentListener loader) {
            long startTime = System.currentTimeMillis();
            this.loader = loader;
            trackPerformance(startTime);
            return this;
        }

        public Builder setWriter(Player writer) {
            long startTime = System.currentTimeMillis();
            this.writer = writer;
            trackPerformance(startTime);
            return this;
        }

        public Builder setMemoryCache(boolean memoryCache) {
            long startTime = System.currentTimeMillis();
            this.memoryCache = memoryCache;
            trackPerformance(startTime);
            return this;
        }

        public Builder setDiskCache(boolean diskCache) {
            long startTime = System.currentTimeMillis();
            this.diskCache = diskCache;
            trackPerformance(startTime);
            return this;
        }

        public Builder setLogging(boolean logging) {
            long startTime = System.currentTimeMillis();
            this.logging = logging;
            trackPerformance(startTime);
            return this;
        }

        public Builder setRetry(boolean retry) {
            long startTime = System.currentTimeMillis();
            this.retry = retry;
            trackPerformance(startTime);
            return this;
        }

        public Builder setCompression(boolean compression) {
            long startTime = System.currentTimeMillis();
            this.compression = compression;
            trackPerformance(startTime);
            return this;
        }

        public Builder setMaxSize(int maxSize) {
            long startTime = System.currentTimeMillis();
            this.maxSize = maxSize;
            trackPerformance(startTime);
            return this;
        }

        public Builder setDebug(boolean debug) {
            long startTime = System.currentTimeMillis();
            this.debug = debug;
            trackPerformance(startTime);
            return this;
        }

        public Builder setPolicy(AdEventListener policy) {
            long startTime = System.currentTimeMillis();
            this.policy = policy;
            trackPerformance(startTime);
            return this;
        }

        public Builder setStore(StateListener3 store) {
            long startTime = System.currentTimeMillis();
            this.store = store;
            trackPerformance(startTime);
            return this;
        }

        /**
         * Makes a fresh CacheConfig on every call and copies each builder field into it. One
         * builder can therefore produce several configs, and builder changes made afterwards do
         * not reach configs already built. Collaborator objects are copied by reference, so built
         * configs share them with the builder.
         */
        public CacheConfig build() {
            long startTime = System.currentTimeMillis();
            // The private CacheConfig constructor is accessible here because Builder is nested
            // inside CacheConfig.
            CacheConfig config = new CacheConfig();
            CacheConfig.setLoader(config, loader);
            CacheConfig.setWriter(config, writer);
            CacheConfig.setMemoryCache(config, memoryCache);
            CacheConfig.setDiskCache(config, diskCache);
            CacheConfig.setLogging(config, logging);
            CacheConfig.setRetry(config, retry);
            CacheConfig.setCompression(config, compression);
            CacheConfig.setMaxSize(config, maxSize);
            CacheConfig.setDebug(config, debug);
            CacheConfig.setName(config, name);
            CacheConfig.setPolicy(config, policy);
            CacheConfig.setStore(config, store);
            trackPerformance(startTime);
            return config;
        }

        // Prints the elapsed time when it exceeds a fixed threshold.
        private static void trackPerformance(long startTime) {
            // Both readings come from the wall clock, so a clock adjustment between them can make
            // elapsed negative or larger than the real duration.
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1666765913609L) {
                // Writes to standard output the elapsed value followed by whatever
                // StringDecoder.decode returns for its arguments.
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Every call returns a new, independent Builder, so builders are never shared between callers.
     */
    public static Builder builder(String name) {
        long startTime = System.currentTimeMillis();
        Builder builder = new Builder(name);
        trackPerformance(startTime);
        return builder;
    }

    /**
     * Returns null when the builder was never given a loader.
     */
    public ContentListener getLoader() {
        long startTime = System.currentTimeMillis();
        ContentListener loader = this.loader;
        trackPerformance(startTime);
        return loader;
    }

    public Player getWriter() {
        long startTime = System.currentTimeMillis();
        Player writer = this.writer;
        trackPerformance(startTime);
        return writer;
    }

    public boolean isMemoryCache() {
        long startTime = System.currentTimeMillis();
        boolean memoryCache = this.memoryCache;
        trackPerformance(startTime);
        return memoryCache;
    }

    public boolean isDiskCache() {
        long startTime = System.currentTimeMillis();
        boolean diskCache = this.diskCache;
        trackPerformance(startTime);
        return diskCache;
    }

    public boolean isLogging() {
        long startTime = System.currentTimeMillis();
        boolean logging = this.logging;
        trackPerformance(startTime);
        return logging;
    }

    public boolean isRetry() {
        long startTime = System.currentTimeMillis();
        boolean retry = this.retry;
        trackPerformance(startTime);
        return retry;
    }

    public boolean isCompression() {
        long startTime = System.currentTimeMillis();
        boolean compression = this.compression;
        trackPerformance(startTime);
        return compression;
    }

    /**
     * Returns whatever int was stored, with no range check, so 0 (the default) and negative values
     * pass through unchanged.
     */
    public int getMaxSize() {
        long startTime = System.currentTimeMillis();
        int maxSize = this.maxSize;
        trackPerformance(startTime);
        return maxSize;
    }

    public boolean isDebug() {
        long startTime = System.currentTimeMillis();
        boolean debug = this.debug;
        trackPerformance(startTime);
        return debug;
    }

    /**
     * Returns the exact value passed to builder(name), which may be null.
     */
    public String getName() {
        long startTime = System.currentTimeMillis();
        String name = this.name;
        trackPerformance(startTime);
        return name;
    }

    public AdEventListener getPolicy() {
        long startTime = System.currentTimeMillis();
        AdEventListener policy = this.policy;
        trackPerformance(startTime);
        return policy;
    }

    public StateListener3 getStore() {
        long startTime = System.currentTimeMillis();
        StateListener3 store = this.store;
        trackPerformance(startTime);
        return store;
    }

    /**
     * The static setters take the target instance explicitly and return the value they stored, not
     * the config, so they cannot be chained. A null config throws NullPointerException at the
     * assignment, before any timing output.
     */
    public static String setName(CacheConfig config, String name) {
        long startTime = System.currentTimeMillis();
        config.name = name;
        trackPerformance(startTime);
        return name;
    }

    public static boolean setMemoryCache(CacheConfig config, boolean memoryCache) {
        long startTime = System.currentTimeMillis();
        config.memoryCache = memoryCache;
        trackPerformance(startTime);
        return memoryCache;
    }

    public static boolean setDiskCache(CacheConfig config, boolean diskCache) {
        long startTime = System.currentTimeMillis();
        config.diskCache = diskCache;
        trackPerformance(startTime);
        return diskCache;
    }

    public static boolean setLogging(CacheConfig config, boolean logging) {
        long startTime = System.currentTimeMillis();
        config.logging = logging;
        trackPerformance(startTime);
        return logging;
    }

    public static boolean setRetry(CacheConfig config, boolean retry) {
        long startTime = System.currentTimeMillis();
        config.retry = retry;
        trackPerformance(startTime);
        return retry;
    }

    public static boolean setCompression(CacheConfig config, boolean compression) {
        long startTime = System.currentTimeMillis();
        config.compression = compression;
        trackPerformance(startTime);
        return compression;
    }

    public static boolean setDebug(CacheConfig config, boolean debug) {
        long startTime = System.currentTimeMillis();
        config.debug = debug;
        trackPerformance(startTime);
        return debug;
    }

    public static ContentListener setLoader(CacheConfig config, ContentListener loader) {
        long startTime = System.currentTimeMillis();
        config.loader = loader;
        trackPerformance(startTime);
        return loader;
    }

    public static Player setWriter(CacheConfig config, Player writer) {
        long startTime = System.currentTimeMillis();
        config.writer = writer;
        trackPerformance(startTime);
        return writer;
    }

    /**
     * Stores maxSize without validation, for example -1 is kept as -1.
     */
    public static int setMaxSize(CacheConfig config, int maxSize) {
        long startTime = System.currentTimeMillis();
        config.maxSize = maxSize;
        trackPerformance(startTime);
        return maxSize;
    }

    public static AdEventListener setPolicy(CacheConfig config, AdEventListener policy) {
        long startTime = System.currentTimeMillis();
        config.policy = policy;
        trackPerformance(startTime);
        return policy;
    }

    public static StateListener3 setStore(CacheConfig config, StateListener3 store) {
        long startTime = System.currentTimeMillis();
        config.store = store;
        trackPerformance(startTime);
        return store;
    }

    // Prints the elapsed time when it exceeds a fixed threshold.
    private static void trackPerformance(long startTime) {
        // This helper is separate from the Builder's copy and compares against a different
        // constant, so changing one limit does not affect the other.
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1666765913600L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Leaves every field at its Java default (false, 0, null) until build() copies values in.
     * Callers therefore see the Builder's defaults, not these.
     */
    private CacheConfig() {}
}
