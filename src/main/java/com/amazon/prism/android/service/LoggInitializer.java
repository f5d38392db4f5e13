package com.amazon.prism.android.service;

import com.amazon.p11.spy.logging.Logg;

/**
 * Sets up Logg for this process. Every entry point calls it; only the first call does the work.
 */
public final class LoggInitializer {
    static final String ROOT_TAG = "Prism";

    private static boolean initialized;

    public static synchronized void initialize() {
        if (!initialized) {
            Logg.setRootTag(ROOT_TAG);
            Logg.useAndroidLogger();
            initialized = true;
        }
    }

    private LoggInitializer() {
    }
}
