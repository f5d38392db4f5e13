/*
 * Discards every log call and answers no to the debug check. It holds no fields, so one instance
 * serves any number of callers the same way. Each log method has an empty body: nothing is
 * formatted, printed or kept.
 */
package com.amazon.p11.spy.logging;

/**
 * Logger that discards all messages.
 */
public final class NoOpLogger implements Logger {

    @Override
    public boolean isDebugLoggable(final String tag) {

        // Returns false for every tag, including null, so callers that check first never build
        // debug text for this logger.
        return false;
    }

    @Override
    public void d(final String tag, final String token, final String msg) {
    }

    /**
     * The caller still builds the varargs array, but fmt is never applied, so a format that does
     * not match its arguments raises no error here.
     */
    @Override
    public void d(final String tag, final String token, final String fmt, Object... args) {
    }

    /**
     * The throwable is neither printed nor kept, so its stack trace is lost.
     */
    @Override
    public void d(final String tag, final String token, final String msg, Throwable tr) {
    }

    @Override
    public void e(final String tag, final String token, final String msg) {
    }

    @Override
    public void e(final String tag, final String token, final String fmt, Object... args) {
    }

    @Override
    public void e(final String tag, final String token, final String msg, Throwable tr) {
    }

    @Override
    public void i(final String tag, final String token, final String msg) {
    }

    @Override
    public void i(final String tag, final String token, final String fmt, Object... args) {
    }

    @Override
    public void i(final String tag, final String token, final String msg, Throwable tr) {
    }

    @Override
    public void v(final String tag, final String token, final String msg) {
    }

    @Override
    public void v(final String tag, final String token, final String fmt, Object... args) {
    }

    @Override
    public void v(final String tag, final String token, final String msg, Throwable tr) {
    }

    @Override
    public void w(final String tag, final String token, final String msg) {
    }

    @Override
    public void w(final String tag, final String token, final String fmt, Object... args) {
    }

    @Override
    public void w(final String tag, final String token, final String msg, Throwable tr) {
    }

    @Override
    public void wtf(final String tag, final String token, final String msg) {
    }

    @Override
    public void wtf(final String tag, final String token, final String fmt, Object... args) {
    }

    /**
     * Even wtf calls are silently dropped, the same as the lower levels.
     */
    @Override
    public void wtf(final String tag, final String token, final String msg, Throwable tr) {
    }
}
