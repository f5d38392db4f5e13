/*
 * Sends log calls to android.util.Log, checking Log.isLoggable for the tag and level before any
 * work, so message assembly and String.format are skipped when that level is off. Each level has
 * three forms: a plain message, a format with arguments, and a message with a Throwable.
 * getMessage prefixes every written line with the current thread name and the caller's token. The
 * wtf methods skip the level check and write unconditionally.
 */
package com.amazon.p11.spy.logging;

import android.util.Log;

/**
 * Android implementation of Logger
 */
public final class AndroidLogger implements Logger {

    /**
     * Runs the same DEBUG test that gates the d methods, so a caller can skip building costly
     * arguments when it returns false.
     */
    @Override
    public final boolean isDebugLoggable(String tag) {

        return Log.isLoggable(tag, Log.DEBUG);
    }

    @Override
    public final void d(final String tag, final String token, final String msg) {

        // The check comes first so that getMessage's StringBuilder work is done only for messages
        // that will actually be written.
        if (Log.isLoggable(tag, Log.DEBUG)) {

            Log.d(tag, getMessage(token, msg));
        }
    }

    @Override
    public final void d(final String tag, final String token, final String fmt, Object... args) {

        if (Log.isLoggable(tag, Log.DEBUG)) {

            // Formatting happens inside the check, so a fmt that does not match args throws
            // IllegalFormatException only when DEBUG is enabled for the tag.
            String msg = String.format(fmt, args);

            Log.d(tag, getMessage(token, msg));
        }
    }

    @Override
    public final void d(final String tag, final String token, final String msg, final Throwable tr) {

        if (Log.isLoggable(tag, Log.DEBUG)) {

            // The Throwable goes straight to Log.d, which writes its stack trace after the
            // message.
            Log.d(tag, getMessage(token, msg), tr);
        }
    }

    @Override
    public final void e(final String tag, final String token, final String msg) {

        if (Log.isLoggable(tag, Log.ERROR)) {

            Log.e(tag, getMessage(token, msg));
        }
    }

    @Override
    public final void e(final String tag, final String token, final String fmt, Object... args) {

        if (Log.isLoggable(tag, Log.ERROR)) {

            String msg = String.format(fmt, args);

            Log.e(tag, getMessage(token, msg));
        }
    }

    @Override
    public final void e(final String tag, final String token, final String msg, final Throwable tr) {

        if (Log.isLoggable(tag, Log.ERROR)) {

            Log.e(tag, getMessage(token, msg), tr);
        }
    }

    @Override
    public final void i(final String tag, final String token, final String msg) {

        if (Log.isLoggable(tag, Log.INFO)) {

            Log.i(tag, getMessage(token, msg));
        }
    }

    @Override
    public final void i(final String tag, final String token, final String fmt, Object... args) {

        if (Log.isLoggable(tag, Log.INFO)) {

            String msg = String.format(fmt, args);

            Log.i(tag, getMessage(token, msg));
        }
    }

    @Override
    public final void i(final String tag, final String token, final String msg, final Throwable tr) {

        if (Log.isLoggable(tag, Log.INFO)) {

            Log.i(tag, getMessage(token, msg), tr);
        }
    }

    @Override
    public final void v(final String tag, final String token, final String msg) {

        if (Log.isLoggable(tag, Log.VERBOSE)) {

            Log.v(tag, getMessage(token, msg));
        }
    }

    @Override
    public final void v(final String tag, final String token, final String fmt, Object... args) {

        if (Log.isLoggable(tag, Log.VERBOSE)) {

            String msg = String.format(fmt, args);

            Log.v(tag, getMessage(token, msg));
        }
    }

    @Override
    public final void v(final String tag, final String token, final String msg, final Throwable tr) {

        if (Log.isLoggable(tag, Log.VERBOSE)) {

            Log.v(tag, getMessage(token, msg), tr);
        }
    }

    @Override
    public final void w(final String tag, final String token, final String msg) {

        if (Log.isLoggable(tag, Log.WARN)) {

            Log.w(tag, getMessage(token, msg));
        }
    }

    @Override
    public final void w(final String tag, final String token, final String fmt, Object... args) {

        if (Log.isLoggable(tag, Log.WARN)) {

            String msg = String.format(fmt, args);

            Log.w(tag, getMessage(token, msg));
        }
    }

    @Override
    public final void w(final String tag, final String token, final String msg, final Throwable tr) {

        if (Log.isLoggable(tag, Log.WARN)) {

            Log.w(tag, getMessage(token, msg), tr);
        }
    }

    @Override
    public final void wtf(final String tag, final String token, final String msg) {

        // No isLoggable gate here: wtf reports regardless of the level configured for the tag.
        Log.wtf(tag, getMessage(token, msg));
    }

    @Override
    public final void wtf(final String tag, final String token, final String fmt, Object... args) {

        // Unlike in the gated methods, this format runs on every call, so a mismatched fmt throws
        // whatever the log settings are.
        String msg = String.format(fmt, args);

        Log.wtf(tag, getMessage(token, msg));
    }

    @Override
    public final void wtf(final String tag, final String token, final String msg, final Throwable tr) {

        Log.wtf(tag, getMessage(token, msg), tr);
    }

    /**
     * Construct a message from supplied token and message.
     *
     * @return message string
     */
    private String getMessage(final String token, final String msg) {

        StringBuilder message = new StringBuilder();

        // For thread "main", token "Session" and msg "opened", the three appends give
        // "[main][Session] opened"; a null token or msg is appended as the text null.
        message.append("[").append(Thread.currentThread().getName()).append("]");
        message.append("[").append(token).append("]");
        message.append(" ").append(msg);

        return message.toString();
    }
}
