/*
 * Turns a Prism event into an Android broadcast. The event context selects a local or remote
 * intent from PrismBroadcastEventCreator, execute sends it through the supplied Context, and
 * timing metrics are recorded afterwards. The context's local flag is read twice: once to build
 * the intent and once to choose the metric names. Any exception from building, sending or metric
 * logging is recorded as a failure and rethrown as PrismException.
 */
package com.amazon.prism.android.service.event.executors;

import android.content.Context;
import android.content.Intent;

import com.amazon.p11.spy.logging.Logg;
import com.amazon.prism.android.service.event.PrismBroadcastEventCreator;
import com.amazon.prism.android.service.event.PrismEventContext;
import com.amazon.prism.android.service.exceptions.PrismException;
import com.amazon.prism.android.service.metrics.MetricEventCreator;
import com.amazon.prism.android.service.metrics.MetricNames;
import com.amazon.prism.android.service.metrics.MetricsRecorder;
import com.amazon.prism.android.service.metrics.PrismMetricEvent;
import com.amazon.prism.android.service.serviceclients.AmazonProfileService;
import com.amazon.prism.android.service.utils.Clock;

/**
 * The Event Broadcast Executor is responsible for broadcasting local and remote Prism events.
 */
public class EventBroadcastExecutor implements EventExecutor {
    /**
     * Log tag for the Logg calls in this class.
     */
    private static final String TAG = "EventBroadcastExecutor";

    private AmazonProfileService amazonProfileService;
    private PrismBroadcastEventCreator prismBroadcastEventCreator;
    private MetricsRecorder metricsRecorder;

    public EventBroadcastExecutor(
            AmazonProfileService amazonProfileService,
            PrismBroadcastEventCreator prismBroadcastEventCreator,
            MetricsRecorder metricsRecorder) {
        this.amazonProfileService = amazonProfileService;
        this.prismBroadcastEventCreator = prismBroadcastEventCreator;
        this.metricsRecorder = metricsRecorder;
    }

    @Override
    public void execute(final Context context, final PrismEventContext eventContext) throws PrismException {
        try {
            // The intent is built before logging so the log line can show its action.
            final Intent eventBroadcast = getIntentFromEventType(eventContext);
            Logg.i(TAG, "Sending broadcast: " + eventBroadcast.getAction());

            context.sendBroadcast(eventBroadcast);
            // Metrics run only after sendBroadcast returns. If they throw, the broadcast has
            // already gone out, but execute still reports failure.
            logEventBroadcastMetric(eventContext);
        } catch (final Exception e) {
            final PrismMetricEvent prismMetricEvent = MetricEventCreator.create("EventBroadcastExecutor.ERROR");
            metricsRecorder.recordFailure(prismMetricEvent, e);
            throw new PrismException(e);
        }
    }

    /**
     * isLocalEvent selects createLocalEvent, otherwise createRemoteEvent; exceptions from the
     * creator propagate to execute's catch block.
     */
    private Intent getIntentFromEventType(final PrismEventContext eventContext) throws Exception {
        Intent eventBroadcast;

        if (eventContext.isLocalEvent()) {
            eventBroadcast = prismBroadcastEventCreator.createLocalEvent(eventContext);
        } else {
            eventBroadcast = prismBroadcastEventCreator.createRemoteEvent(eventContext);
        }

        return eventBroadcast;
    }

    private void logEventBroadcastMetric(PrismEventContext eventContext) {
        // One timestamp is taken and shared by both latency metrics, so both measure to the same
        // instant.
        final Long broadcastEmittedTimestamp = Clock.currentTimeMillis();
        final String prismEventType = eventContext.getEventType().name();

        final PrismMetricEvent broadcastEmitMetricEvent;
        if (eventContext.isLocalEvent()) {
            broadcastEmitMetricEvent = MetricEventCreator.create(MetricNames.TOTAL_EVENT_BROADCAST_LOCAL);
        } else {
            broadcastEmitMetricEvent = MetricEventCreator.create(MetricNames.TOTAL_EVENT_BROADCAST_REMOTE);
            // Only remote events get the on-device processing metric, and only when a receive
            // timestamp exists. For example, received at 1000 and broadcast at 1250 gives a timer
            // of 250 in Clock.currentTimeMillis units.
            Long eventReceiveTimestamp = eventContext.getEventReceiveTimestamp();
            if (eventReceiveTimestamp != null) {
                PrismMetricEvent eventProcessingMetricEvent = MetricEventCreator.create(MetricNames.EVENT_DEVICE_PROCESSING_REMOTE);
                eventProcessingMetricEvent.addTimer(broadcastEmittedTimestamp - eventReceiveTimestamp);
                eventProcessingMetricEvent.addString("prismEventType", prismEventType);
                metricsRecorder.recordSuccess(eventProcessingMetricEvent);
            }
        }

        // The emit metric is recorded only when the source publish time is known; with a null
        // publish time no emit metric is recorded for either kind. For example, published at 400
        // and broadcast at 1250 records 850.
        final Long publishSourceTime = eventContext.getSourcePublishTimestamp();
        if (publishSourceTime != null) {
            broadcastEmitMetricEvent.addTimer(broadcastEmittedTimestamp - publishSourceTime);
            broadcastEmitMetricEvent.addString("prismEventType", prismEventType);
            metricsRecorder.recordSuccess(broadcastEmitMetricEvent);
        }
    }
}
