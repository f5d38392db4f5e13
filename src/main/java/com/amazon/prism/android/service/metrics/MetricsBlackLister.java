/*
 * Decides whether a metric is blocked by checking its name against the blocked list, which is read
 * from the app configuration on every call.
 */
package com.amazon.prism.android.service.metrics;

import com.amazon.prism.android.service.configuration.AppConfiguration;

public class MetricsBlackLister {
    private final AppConfiguration configuration;

    MetricsBlackLister(final AppConfiguration configuration) {
        this.configuration = configuration;
    }

    boolean isBlacklisted(final String metric) {
        return configuration.metricsBlockedList().contains(metric);
    }
}
