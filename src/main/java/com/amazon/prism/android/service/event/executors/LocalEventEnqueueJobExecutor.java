/*
 * Defers a local Prism event: it builds an intent from the event context with
 * LocalEventAsyncService.getIntentForService and hands it, with the caller's Context, to
 * EnqueueJob's enqueuePrismLocalEventJob. execute does no further event work itself.
 */
package com.amazon.prism.android.service.event.executors;

import android.content.Context;
import android.content.Intent;

import com.amazon.prism.android.service.event.PrismEventContext;
import com.amazon.prism.android.service.exceptions.PrismException;
import com.amazon.prism.android.service.jobscheduler.EnqueueJob;
import com.amazon.prism.android.service.local.LocalEventAsyncService;
import com.amazon.prism.android.service.metrics.MetricEventCreator;
import com.amazon.prism.android.service.metrics.MetricsRecorder;
import com.amazon.prism.android.service.metrics.PrismMetricEvent;

public class LocalEventEnqueueJobExecutor implements EventExecutor {
    private EnqueueJob enqueueJob;
    private MetricsRecorder metricsRecorder;

    public LocalEventEnqueueJobExecutor(EnqueueJob enqueueJob, MetricsRecorder metricsRecorder) {
        this.enqueueJob = enqueueJob;
        this.metricsRecorder = metricsRecorder;
    }

    @Override
    public void execute(final Context context, final PrismEventContext eventContext) throws PrismException {
        try {
            final Intent localEventIntent = LocalEventAsyncService.getIntentForService(eventContext);
            // The caller's Context is passed through so the enqueue call can use it.
            enqueueJob.enqueuePrismLocalEventJob(context, localEventIntent);
        } catch (final Exception e) {
            final PrismMetricEvent prismMetricEvent =
                    MetricEventCreator.create("LocalEventEnqueueJobExecutor.ERROR");
            metricsRecorder.recordFailure(prismMetricEvent, e);
            throw new PrismException(e);
        }
    }
}
