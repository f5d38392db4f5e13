/*
 * Passes a boot-completed signal to every listener in the injected set, in the set's iteration
 * order. Each listener runs in its own try block, so one failure does not stop the rest. A
 * listener that throws is logged and reported as a failure metric tagged with its class name.
 */
package com.amazon.prism.android.service.lifecycle.device.boot;

import android.content.Context;

import com.amazon.p11.spy.logging.Logg;
import com.amazon.prism.android.service.metrics.MetricEventCreator;
import com.amazon.prism.android.service.metrics.MetricsRecorder;
import com.amazon.prism.android.service.metrics.PrismMetricEvent;

import java.util.Set;

/**
 * Iterate through all boot completed listeners.
 */
public class OnBootCompletedManager {
    private static final String TAG = OnBootCompletedManager.class.getSimpleName();

    private final Set<OnBootCompletedListener> listeners;
    private final MetricsRecorder metricsRecorder;

    public OnBootCompletedManager(final Set<OnBootCompletedListener> listeners, final MetricsRecorder metricsRecorder) {
        this.listeners = listeners;
        this.metricsRecorder = metricsRecorder;
    }

    public void bootCompleted(final Context context) {
        for (final OnBootCompletedListener listener : listeners) {
            final String listenerName = listener.getClass().getSimpleName();
            Logg.i(TAG, "Invoking boot completion listener: %s", listenerName);
            // Catching Exception per listener keeps the loop going; an Error is not caught and
            // ends the loop.
            try {
                listener.onBootCompleted(context);
            } catch (final Exception e) {
                Logg.wtf(TAG, "Error invoking boot completion listener: %s", listenerName, e);
                logErrorMetric(e, listenerName);
            }
        }
    }

    private void logErrorMetric(final Exception e, final String listenerName) {
        // Records one failure event per throwing listener, keyed by the listener's simple class
        // name, with the caught exception attached.
        final PrismMetricEvent event = MetricEventCreator.create("Boot.Completed.LISTENER_ERROR");
        event.addString("LifecycleListener", listenerName);
        metricsRecorder.recordFailure(event, e);
    }
}
