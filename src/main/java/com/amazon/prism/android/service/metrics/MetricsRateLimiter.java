package com.amazon.prism.android.service.metrics;

import com.amazon.prism.android.service.configuration.AppConfiguration;
import com.amazon.prism.android.service.utils.Clock;
import com.amazon.prism.service.utils.SharedPreferencesAccessor;

import java.util.concurrent.TimeUnit;

/**
 * Checks whether a metric is rate limited
 */
public class MetricsRateLimiter {

    /**
     * 3,600,000 ms, the length of the reporting window.
     */
    private static final long ONE_HOUR_IN_MILLISECONDS = TimeUnit.MILLISECONDS.convert(1, TimeUnit.HOURS);

    private final SharedPreferencesAccessor sharedPrefsStore;

    private final AppConfiguration configuration;

    MetricsRateLimiter(final SharedPreferencesAccessor sharedPrefsStore,
                       final AppConfiguration configuration) {
        this.sharedPrefsStore = sharedPrefsStore;
        this.configuration = configuration;
    }

    /**
     * Check if the metric with name metricName is rate limited
     *
     * @param metricName the name of the metric we want to check
     * @return true if metric is rate limited, false otherwise
     */
    public boolean isRateLimited(final String metricName) {
        // Only names listed in the configuration are limited; every other name is never limited.
        if (configuration.metricsRateLimited().contains(metricName)) {
            long metricCount = getCount(metricName);
            long metricTimestamp = getTimestamp(metricName);
            // If the clock moved back, the delta is negative, the window counts as still open, and
            // the count check applies.
            long metricTimeDelta = Clock.now().getTime() - metricTimestamp;
            // True only when a report has been stored and at least an hour has passed since it.
            // metricReported refreshes the timestamp on every report, so the hour runs from the
            // latest report, not the first.
            boolean isWithinWindow = metricTimestamp > 0 && metricTimeDelta >= ONE_HOUR_IN_MILLISECONDS;

            if (isWithinWindow) {
                // reset count and timestamp since the reporting window has expired
                sharedPrefsStore.delete(keyCount(metricName));
                sharedPrefsStore.delete(keyTimestamp(metricName));

                return false;
            } else {
                // Limited once the stored count reaches the limit. With a limit of 3, counts 0 to
                // 2 pass and 3 is limited; a limit of 0 or less limits even a count of 0.
                return metricCount >= configuration.metricsRateLimit();
            }
        }

        return false;
    }

    /**
     * Increments the metric count and updates the last seen timestamp for this metric if
     * it is marked as rate limited
     *
     * @param metricName the metric name that has been recorded
     */
    public void metricReported(final String metricName) {
        if (configuration.metricsRateLimited().contains(metricName)) {
            setCount(metricName);
            setTimestamp(metricName);
        }
    }

    private long getCount(final String key) {
        // A negative stored count is clamped to 0.
        return Math.max(sharedPrefsStore.getLong(keyCount(key), 0), 0);
    }

    private long getTimestamp(final String key) {
        return sharedPrefsStore.getLong(keyTimestamp(key), 0);
    }

    private void setCount(final String key) {
        sharedPrefsStore.putLong(keyCount(key), getCount(key) + 1);
    }

    private void setTimestamp(final String key) {
        sharedPrefsStore.putLong(keyTimestamp(key), Clock.now().getTime());
    }

    /**
     * Defines the keyformat as "metricName:type". This allows to avoid duplicates when using
     * metrics recorded with the same name but a different {@link MetricType}.
     *
     * @param key the base key for the parameter
     * @return a String of format "key:type"
     */
    private String keyCount(final String key) {
        return key + ":" + MetricType.COUNTER;
    }

    private String keyTimestamp(final String key) {
        // With MetricType's text the keys look like "PING:count" and "PING:timer".
        return key + ":" + MetricType.TIMER;
    }

}
