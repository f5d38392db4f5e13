/*
 * Writes each log call as one line to a standard stream chosen by level: E and WTF go to
 * System.err, while D, I, V and W go to System.out. All eighteen log methods funnel into print.
 * print builds the line and, when a throwable is given, adds its stack trace to the same stream.
 * The format forms run String.format before print, so a bad format string throws from the log call
 * itself rather than being logged.
 */
package com.amazon.p11.spy.logging;

import java.io.PrintStream;

/**
 * Logger that writes to System.out, and errors to System.err.
 */
public final class SystemOutLogger implements Logger {

    @Override
    public boolean isDebugLoggable(final String tag) {

        // Every tag counts as debug loggable, so guarded debug text is always built and printed.
        return true;
    }

    @Override
    public void d(final String tag, final String token, final String msg) {

        print(System.out, "D", tag, token, msg, null);
    }

    @Override
    public void d(final String tag, final String token, final String fmt, final Object... args) {

        // String.format uses the default locale, and a format that does not match args throws an
        // IllegalFormatException out of this call.
        print(System.out, "D", tag, token, String.format(fmt, args), null);
    }

    @Override
    public void d(final String tag, final String token, final String msg, final Throwable tr) {

        print(System.out, "D", tag, token, msg, tr);
    }

    @Override
    public void e(final String tag, final String token, final String msg) {

        print(System.err, "E", tag, token, msg, null);
    }

    @Override
    public void e(final String tag, final String token, final String fmt, final Object... args) {

        print(System.err, "E", tag, token, String.format(fmt, args), null);
    }

    @Override
    public void e(final String tag, final String token, final String msg, final Throwable tr) {

        print(System.err, "E", tag, token, msg, tr);
    }

    @Override
    public void i(final String tag, final String token, final String msg) {

        print(System.out, "I", tag, token, msg, null);
    }

    @Override
    public void i(final String tag, final String token, final String fmt, final Object... args) {

        print(System.out, "I", tag, token, String.format(fmt, args), null);
    }

    @Override
    public void i(final String tag, final String token, final String msg, final Throwable tr) {

        print(System.out, "I", tag, token, msg, tr);
    }

    @Override
    public void v(final String tag, final String token, final String msg) {

        print(System.out, "V", tag, token, msg, null);
    }

    @Override
    public void v(final String tag, final String token, final String fmt, final Object... args) {

        print(System.out, "V", tag, token, String.format(fmt, args), null);
    }

    @Override
    public void v(final String tag, final String token, final String msg, final Throwable tr) {

        print(System.out, "V", tag, token, msg, tr);
    }

    @Override
    public void w(final String tag, final String token, final String msg) {

        // Warnings go to System.out, unlike errors and WTF, so they are not separated on the error
        // stream.
        print(System.out, "W", tag, token, msg, null);
    }

    @Override
    public void w(final String tag, final String token, final String fmt, final Object... args) {

        print(System.out, "W", tag, token, String.format(fmt, args), null);
    }

    @Override
    public void w(final String tag, final String token, final String msg, final Throwable tr) {

        print(System.out, "W", tag, token, msg, tr);
    }

    @Override
    public void wtf(final String tag, final String token, final String msg) {

        // WTF is printed like an error, on System.err with the level text WTF, and nothing else
        // happens.
        print(System.err, "WTF", tag, token, msg, null);
    }

    @Override
    public void wtf(final String tag, final String token, final String fmt, final Object... args) {

        print(System.err, "WTF", tag, token, String.format(fmt, args), null);
    }

    @Override
    public void wtf(final String tag, final String token, final String msg, final Throwable tr) {

        print(System.err, "WTF", tag, token, msg, tr);
    }

    /**
     * Builds lines of the form LEVEL/tag: [thread][token] msg. For example, level D, tag Prism,
     * thread main, token t1 and msg hello print D/Prism: [main][t1] hello. A null tag, token or
     * msg prints as the word null.
     */
    private static void print(final PrintStream stream, final String level, final String tag, final String token,
                              final String msg, final Throwable tr) {

        // The thread name is read at call time, so the line shows the thread that logged, not the
        // one that made this logger.
        stream.println(level + "/" + tag + ": [" + Thread.currentThread().getName() + "][" + token + "] " + msg);
        // The stack trace follows the message line on the same stream, so it sits next to the
        // message that caused it.
        if (tr != null) {
            tr.printStackTrace(stream);
        }
    }
}
