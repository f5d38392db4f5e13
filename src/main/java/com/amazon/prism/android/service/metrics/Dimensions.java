/*
 * Holds the dimension names and cache hit or miss values as string constants for tagging metric
 * events. The class cannot be instantiated.
 */
package com.amazon.prism.android.service.metrics;

/**
 * Dimensions string constants.
 */
public class Dimensions {

    /**
     * Value string constants.
     */
    public static class Values {
        public static final String CACHE_HIT = "hit";
        public static final String CACHE_MISS = "miss";
    }

    public static final String CACHE = "Cache";

    public static final String PRISM_EVENT_TYPE = "prismEventType";
    public static final String PRISM_EVENT_EXECUTOR_NAME = "prismEventExecutor";
    public static final String PRISM_SERVICE_VERSION = "prismServiceVersion";

    public static final String LIFECYCLE_LISTENER_NAME = "LifecycleListener";

    public static final String PCA_PROGRAM_NAME = "PCAProgramName";
    public static final String PCA_ALL_PROGRAMS = "PCAAllPrograms";

    // Throwing exception to prevent instantiation
    private Dimensions() {
        // Throwing here instead of only hiding the constructor also stops instantiation through
        // reflection.
        throw new RuntimeException("No instances!");
    }
}
