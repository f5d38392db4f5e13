/*
 * Decides whether a metric name is suppressed by looking it up, on every call, in the blocked list
 * from the app configuration.
 */
package com.amazon.prism.android.service.metrics;

import com.amazon.prism.android.service.configuration.AppConfiguration;

public class MetricsBlocker {
    private final AppConfiguration configuration;

    MetricsBlocker(final AppConfiguration configuration) {
        this.configuration = configuration;
    }

    public boolean isBlocked(final String metricName) {
        return configuration.metricsBlockedList().contains(metricName);
    }
}
