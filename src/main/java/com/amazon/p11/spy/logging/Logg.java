package com.amazon.p11.spy.logging;

/**
 * Static wrapper around Logger.
 */
public final class Logg {

    /**
     * This is read only once, when Initializer is first loaded. Until a use*Logger or
     * setLoggerFactory call runs, the Android factory is the one used.
     */
    private static LoggerFactory loggerFactory = new AndroidLoggerFactory();
    /**
     * This stays null until setRootTag is called. It is read on every logging call, so a change
     * applies at once, unlike a change of factory.
     */
    private static String rootTag;

    /**
     * Singleton initializer of Logger
     */
    static class Initializer {

        /**
         * The holder class is loaded on the first getLogger call, and the JVM runs this line
         * exactly once and thread-safely. Factory changes made after the first log call do not
         * replace INSTANCE.
         */
        private static final Logger INSTANCE = loggerFactory.create();

        private Initializer() {

        }
    }

    private static Logger getLogger() {

        return Initializer.INSTANCE;
    }

    /**
     * Use Android android.util.Log.
     */
    public static void useAndroidLogger() {

        loggerFactory = new AndroidLoggerFactory();
    }

    /**
     * Use a logger that discards all messages.
     */
    public static void useNoOpLogger() {

        loggerFactory = new NoOpLoggerFactory();
    }

    /**
     * Use of System.out and System.err
     */
    public static void useSystemOutLogger() {

        loggerFactory = new SystemOutLoggerFactory();
    }

    /**
     * Use a custom logging solution
     */
    public static void setLoggerFactory(final LoggerFactory loggerFactory) {

        // If the factory is null when Initializer loads, create throws a NullPointerException
        // wrapped in ExceptionInInitializerError. After that, every logging call fails.
        Logg.loggerFactory = loggerFactory;
    }

    /**
     * TAG for all logging
     */
    public static void setRootTag(final String rootTag) {

        Logg.rootTag = rootTag;
    }

    /**
     * Identify if logging is enabled for DEBUG level.
     */
    public static boolean isDebugLoggable() {

        // The check uses rootTag, not the per-call token.
        return getLogger().isDebugLoggable(rootTag);
    }

    /**
     * 'debug' log method
     */
    public static void d(final String token, final String msg) {

        getLogger().d(rootTag, token, msg);
    }

    /**
     * 'debug' log method
     */
    public static void d(final String token, final String fmt, Object... args) {

        getLogger().d(rootTag, token, fmt, args);
    }

    /**
     * 'debug' log method
     */
    public static void d(final String token, final String msg, final Throwable tr) {

        getLogger().d(rootTag, token, msg, tr);
    }

    /**
     * 'error' log method
     */
    public static void e(final String token, final String msg) {

        getLogger().e(rootTag, token, msg);
    }

    /**
     * 'error' log method
     */
    public static void e(final String token, final String fmt, Object... args) {

        getLogger().e(rootTag, token, fmt, args);
    }

    /**
     * 'error' log method
     */
    public static void e(final String token, final String msg, final Throwable tr) {

        getLogger().e(rootTag, token, msg, tr);
    }

    /**
     * 'info' log method
     */
    public static void i(final String token, final String msg) {

        getLogger().i(rootTag, token, msg);
    }

    /**
     * 'info' log method
     */
    public static void i(final String token, final String fmt, Object... args) {

        getLogger().i(rootTag, token, fmt, args);
    }

    /**
     * 'info' log method
     */
    public static void i(final String token, final String msg, final Throwable tr) {

        getLogger().i(rootTag, token, msg, tr);
    }

    /**
     * 'verbose' log method
     */
    public static void v(final String token, final String msg) {

        getLogger().v(rootTag, token, msg);
    }

    /**
     * 'verbose' log method
     */
    public static void v(final String token, final String fmt, Object... args) {

        getLogger().v(rootTag, token, fmt, args);
    }

    /**
     * 'verbose' log method
     */
    public static void v(final String token, final String msg, final Throwable tr) {

        getLogger().v(rootTag, token, msg, tr);
    }

    /**
     * 'warning' log method
     */
    public static void w(final String token, final String msg) {

        getLogger().w(rootTag, token, msg);
    }

    /**
     * 'warning' log method
     */
    public static void w(final String token, final String fmt, Object... args) {

        getLogger().w(rootTag, token, fmt, args);
    }

    /**
     * 'warning' log method
     */
    public static void w(final String token, final String msg, final Throwable tr) {

        getLogger().w(rootTag, token, msg, tr);
    }

    /**
     * 'what a terrible failure' log method
     */
    public static void wtf(final String token, final String msg) {

        getLogger().wtf(rootTag, token, msg);
    }

    /**
     * 'what a terrible failure' log method
     */
    public static void wtf(final String token, final String fmt, Object... args) {

        getLogger().wtf(rootTag, token, fmt, args);
    }

    /**
     * 'what a terrible failure' log method
     */
    public static void wtf(final String token, final String msg, final Throwable tr) {

        getLogger().wtf(rootTag, token, msg, tr);
    }

    /**
     * No instances: the class is used only through its static methods.
     */
    private Logg() {

    }
}
