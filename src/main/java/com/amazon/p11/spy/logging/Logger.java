/*
 * Defines the back end that log calls are handed to, with six levels: d, e, i, v, w and wtf. Each
 * level has three forms: a plain message, a format string with arguments, or a message with a
 * throwable. Every call carries a tag and a token beside the text. The implementations here are
 * NoOpLogger, which drops everything, and SystemOutLogger, which prints to the standard streams.
 */
package com.amazon.p11.spy.logging;

/**
 * A logging back end that Logg hands its calls to.
 */
public interface Logger {

    /**
     * Lets callers skip building debug text that would be dropped. NoOpLogger answers false for
     * every tag and SystemOutLogger answers true.
     */
    boolean isDebugLoggable(String tag);

    void d(String tag, String token, String msg);
    /**
     * The fmt forms leave formatting to the implementation, so a logger that discards messages
     * never formats anything.
     */
    void d(String tag, String token, String fmt, Object... args);
    void d(String tag, String token, String msg, Throwable tr);

    void e(String tag, String token, String msg);
    void e(String tag, String token, String fmt, Object... args);
    void e(String tag, String token, String msg, Throwable tr);

    void i(String tag, String token, String msg);
    void i(String tag, String token, String fmt, Object... args);
    void i(String tag, String token, String msg, Throwable tr);

    void v(String tag, String token, String msg);
    void v(String tag, String token, String fmt, Object... args);
    void v(String tag, String token, String msg, Throwable tr);

    void w(String tag, String token, String msg);
    void w(String tag, String token, String fmt, Object... args);
    void w(String tag, String token, String msg, Throwable tr);

    void wtf(String tag, String token, String msg);
    void wtf(String tag, String token, String fmt, Object... args);
    void wtf(String tag, String token, String msg, Throwable tr);
}
