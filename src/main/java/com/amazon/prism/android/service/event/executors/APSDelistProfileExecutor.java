/*
 * Asks AmazonProfileService to delist the event's profile under the event's program. Any failure
 * is recorded as a metric and rethrown as PrismException.
 */
package com.amazon.prism.android.service.event.executors;

import android.content.Context;

import com.amazon.prism.android.service.event.PrismEventContext;
import com.amazon.prism.android.service.exceptions.PrismException;
import com.amazon.prism.android.service.metrics.MetricEventCreator;
import com.amazon.prism.android.service.metrics.MetricsRecorder;
import com.amazon.prism.android.service.metrics.PrismMetricEvent;
import com.amazon.prism.android.service.serviceclients.AmazonProfileService;

/**
 * Executor for delisting a profile from APS Service
 */
public class APSDelistProfileExecutor implements EventExecutor{

    private AmazonProfileService amazonProfileService;
    private MetricsRecorder metricsRecorder;

    public APSDelistProfileExecutor(final AmazonProfileService amazonProfileService, final MetricsRecorder metricsRecorder) {
        this.amazonProfileService = amazonProfileService;
        this.metricsRecorder = metricsRecorder;
    }

    @Override
    public void execute(Context context, PrismEventContext eventContext) throws PrismException {
        try {
            amazonProfileService.delistProfile(eventContext.getProfileId(), eventContext.getProgramName());
        } catch (Exception e) {
            PrismMetricEvent prismMetricEvent = MetricEventCreator.create("APSDelistProfileExecutor.ERROR");
            metricsRecorder.recordFailure(prismMetricEvent, e);
            throw new PrismException(e);
        }
    }
}
