/*
 * Wraps wall-clock time, time since boot and a nanosecond timer behind instance methods, and
 * formats dates as UTC timestamps with millisecond precision.
 */
package com.amazon.prism.metadata;

import android.os.SystemClock;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

/**
 * Provides access to the time and dates.
 */
public class Clock {
    // formatter for device timestamps in UTC
    // ThreadLocal used, as SimpleDateFormat objects are not thread-safe
    private static final ThreadLocal<DateFormat> DEVICE_TIMESTAMP_FORMAT_UTC =
            new ThreadLocal<DateFormat>() {
                @Override
                protected final DateFormat initialValue() {
                    // The Z pattern letter prints a numeric offset, so every timestamp from this
                    // formatter ends in +0000 because the zone is fixed to UTC.
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ");
                    sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
                    return sdf;
                }
            };

    /**
     * Counts from device boot, includes time spent asleep and does not jump when the wall clock is
     * changed, so it suits measuring intervals.
     */
    public long elapsedRealtimeMilliseconds() {
        return SystemClock.elapsedRealtime();
    }

    public String formattedNowUTC() {
        return formattedUTC(now());
    }

    public String formattedUTC(Date date) {
        return DEVICE_TIMESTAMP_FORMAT_UTC.get().format(date);
    }

    public Date now() {
        return new Date();
    }

    public long currentTimeMilliseconds() {
        return System.currentTimeMillis();
    }

    public long nanoTime() {
        return System.nanoTime();
    }

}
