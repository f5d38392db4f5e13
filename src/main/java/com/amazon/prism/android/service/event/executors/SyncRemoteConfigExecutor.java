/*
 * Starts a remote configuration sync for an event and records a timed success metric once the
 * synchronizer runs the completion callback. execute starts the timer before calling triggerSync,
 * and the callback stops it and records success. The measured time therefore spans from the
 * trigger to the callback.
 */
package com.amazon.prism.android.service.event.executors;

import android.content.Context;

import com.amazon.p11.spy.logging.Logg;
import com.amazon.prism.android.service.configuration.synchronization.RemoteConfigSynchronizer;
import com.amazon.prism.android.service.event.PrismEventContext;
import com.amazon.prism.android.service.metrics.MetricEventCreator;
import com.amazon.prism.android.service.metrics.MetricsRecorder;
import com.amazon.prism.android.service.metrics.PrismMetricEvent;

public class SyncRemoteConfigExecutor implements EventExecutor {
    private static final String TAG = "SyncRemoteConfigExecutor";

    private RemoteConfigSynchronizer remoteConfigSynchronizer;
    private MetricsRecorder metricsRecorder;

    public SyncRemoteConfigExecutor(RemoteConfigSynchronizer remoteConfigSynchronizer, MetricsRecorder metricsRecorder) {
        this.remoteConfigSynchronizer = remoteConfigSynchronizer;
        this.metricsRecorder = metricsRecorder;
    }

    @Override
    public void execute(Context context, PrismEventContext prismEventContext) {
        PrismMetricEvent successMetricEvent =
                MetricEventCreator.create("SyncRemoteConfigExecutor.SUCCESS");
        // The timer has to start before triggerSync so that the span includes the whole sync up to
        // the callback.
        successMetricEvent.startTimer();
        // execute does not wait on the callback itself and records no failure metric. If the
        // synchronizer never calls the callback, no metric or log entry appears for this event.
        remoteConfigSynchronizer.triggerSync(() -> {
            logSuccess(successMetricEvent);
            Logg.i(TAG, "Remote config sync executor processed");
        });
    }

    /**
     * Stops the timer before recording, so the recorded event carries the elapsed time.
     */
    private void logSuccess(PrismMetricEvent metricEvent) {
        // Publish Metrics
        metricEvent.stopTimer();
        metricsRecorder.recordSuccess(metricEvent);
    }
}
