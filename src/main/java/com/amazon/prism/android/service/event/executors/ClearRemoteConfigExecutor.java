/*
 * Handles a clear-remote-config event by having AppConfiguration drop its cached configuration and
 * then its remote configuration. Any failure becomes a recorded metric plus a PrismException.
 */
package com.amazon.prism.android.service.event.executors;

import android.content.Context;

import com.amazon.prism.android.service.configuration.AppConfiguration;
import com.amazon.prism.android.service.event.PrismEventContext;
import com.amazon.prism.android.service.exceptions.PrismException;
import com.amazon.prism.android.service.metrics.MetricEventCreator;
import com.amazon.prism.android.service.metrics.MetricsRecorder;
import com.amazon.prism.android.service.metrics.PrismMetricEvent;

/**
 * The Clear RemoteConfig Executor is responsible for processing Clear RemoteConfig events by
 * clearing the cached and the remote configuration.
 */

public class ClearRemoteConfigExecutor implements EventExecutor {
    /**
     * Package-private, unlike the private fields of the other executors, so code in the same
     * package can read or replace it.
     */
    AppConfiguration appConfiguration;
    MetricsRecorder metricsRecorder;


    public ClearRemoteConfigExecutor(AppConfiguration appConfiguration, MetricsRecorder metricsRecorder) {
        this.appConfiguration = appConfiguration;
        this.metricsRecorder = metricsRecorder;
    }

    @Override
    public void execute(final Context context, final PrismEventContext eventContext) throws PrismException {
        try {
            // The cache is cleared first; if this throws, clearRemoteConfig is never reached.
            appConfiguration.clearCache();
            appConfiguration.clearRemoteConfig();

        } catch (final Exception e) {
            final PrismMetricEvent prismMetricEvent = MetricEventCreator.create("ClearRemoteConfigExecutor.ERROR");
            metricsRecorder.recordFailure(prismMetricEvent, e);
            throw new PrismException(e);
        }

    }
}
