/*
 * Handles an incoming device-message broadcast. It records the receive time, sets up logging and
 * injection, and parses the message payload into a PrismEvent with Jackson. When the event carries
 * a publish timestamp, it records a latency metric. It hands the original intent to a queued job
 * only when the event's program names include this device's program. Any exception from parsing,
 * program lookup or enqueueing is logged and recorded as an S2DM_EVENT_PARSING_ERROR failure
 * rather than thrown.
 */
package com.amazon.prism.android.service.s2dm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.amazon.dcp.messaging.Message;
import org.codehaus.jackson.map.ObjectMapper;
import com.amazon.p11.spy.logging.Logg;
import com.amazon.prism.android.service.Deps;
import com.amazon.prism.android.service.LoggInitializer;
import com.amazon.prism.android.service.event.PrismEvent;
import com.amazon.prism.android.service.jobscheduler.EnqueueJob;
import com.amazon.prism.android.service.metrics.MetricEventCreator;
import com.amazon.prism.android.service.metrics.MetricNames;
import com.amazon.prism.android.service.metrics.MetricsRecorder;
import com.amazon.prism.android.service.metrics.PrismMetricEvent;
import com.amazon.prism.android.service.serviceclients.AmazonProfileService;
import com.amazon.prism.android.service.utils.Clock;

import javax.inject.Inject;

public class S2DMEventReceiver extends BroadcastReceiver {
    private static final String TAG = S2DMEventReceiver.class.getSimpleName();

    @Inject EnqueueJob enqueueJob;
    @Inject ObjectMapper objectMapper;
    @Inject AmazonProfileService amazonProfileService;
    @Inject MetricsRecorder metricsRecorder;

    public void onReceive(Context context, Intent intent) {
        // Read before logging and injection are set up, so the latency metric ends at arrival
        // rather than after setup.
        Long eventReceiveTime = Clock.currentTimeMillis();

        LoggInitializer.initialize();
        // Fills the @Inject fields; every later step, including the failure metric in the catch,
        // needs them set first.
        Deps.initialize(context, context.getContentResolver()).inject(this);
        Logg.i(TAG, "Received intent " + intent);
        try {
            Message message = Message.constructMessageFromIntent(intent);
            PrismEvent prismRemoteEvent = objectMapper.readValue
                    (message.getPayload(), PrismEvent.class);
            logS2DMLatencyMetric(prismRemoteEvent, eventReceiveTime);
            Logg.i(TAG, "Received remote Prism Event: %s", prismRemoteEvent);

            // getDeviceProgramName throws when the profile manager returns null, which lands in
            // the catch below, so the event is dropped. An event whose program names do not
            // include this device is dropped silently without a metric.
            if (prismRemoteEvent.getProgramNames().contains(amazonProfileService.getDeviceProgramName())) {
                enqueueJob.enqueuePrismRemoteS2DMEventJob(context, intent);
            }
        } catch (Exception e) {
            Logg.wtf(TAG, "Error in handling Prism remote event", e);
            PrismMetricEvent metricEvent = MetricEventCreator.create
                    (MetricNames.S2DM_EVENT_PARSING_ERROR);
            metricsRecorder.recordFailure(metricEvent, e);
        }
    }

    /**
     * Emits TOTAL_S2DM_LATENCY as receive time minus publish time, for example 1,450 minus 1,000
     * gives a 450 ms timer. Nothing is recorded when the publish timestamp is absent. A null event
     * type would throw here, reaching the caller's catch before the job is enqueued.
     */
    private void logS2DMLatencyMetric(PrismEvent prismEvent, Long receiveEventTimestamp) {
        Long publishTimestamp = prismEvent.getS2dmPublishTimestamp();

        if (publishTimestamp != null) {
            PrismMetricEvent metricEvent = MetricEventCreator.create("TOTAL_S2DM_LATENCY");
            metricEvent.addTimer(receiveEventTimestamp - publishTimestamp);
            metricEvent.addString("prismEventType", prismEvent.getEventType().name());
            metricsRecorder.recordSuccess(metricEvent);
        }
    }
}
