/*
 * Runs queued work for remote Prism events. It accepts only intents whose action is the S2DM
 * PrismEvents topic. It injects its dependencies and parses the message payload into a PrismEvent.
 * It then passes a context built from that event and the handling time to the event processor. Any
 * exception in injection, parsing, context building or processing is logged and recorded as an
 * S2DM_EVENT_PARSING_ERROR failure, so the work item finishes without rethrowing.
 */
package com.amazon.prism.android.service.s2dm;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.JobIntentService;

import com.amazon.dcp.messaging.Message;
import org.codehaus.jackson.map.ObjectMapper;
import com.amazon.p11.spy.logging.Logg;
import com.amazon.prism.android.service.Deps;
import com.amazon.prism.android.service.LoggInitializer;
import com.amazon.prism.android.service.event.EventProcessor;
import com.amazon.prism.android.service.event.PrismEvent;
import com.amazon.prism.android.service.metrics.MetricEventCreator;
import com.amazon.prism.android.service.metrics.MetricNames;
import com.amazon.prism.android.service.metrics.MetricsRecorder;
import com.amazon.prism.android.service.metrics.PrismMetricEvent;
import com.amazon.prism.android.service.providers.PrismEventContextProvider;
import com.amazon.prism.android.service.utils.Clock;

import javax.inject.Inject;

public class S2DMEventService extends JobIntentService {
    private static final String TAG = S2DMEventService.class.getSimpleName();
    /**
     * Intents with any other action are ignored in onHandleWork.
     */
    private static final String S2DM_PRISM_EVENTS_ACTION = "com.amazon.dcp.messaging.topic."
            + "DeviceMessaging.S2DM.PrismEvents";

    @Inject EventProcessor eventProcessor;
    @Inject Context context;
    @Inject ObjectMapper objectMapper;
    @Inject MetricsRecorder metricsRecorder;
    @Inject PrismEventContextProvider prismEventContextProvider;

    @Override
    public void onHandleWork(final Intent intent) {
        // This returns before logging setup and injection, so a foreign intent costs nothing and
        // records no metric.
        if (!S2DM_PRISM_EVENTS_ACTION.equals(intent.getAction())) {
            return;
        }
        try {
            // The handling time passed into the event context, captured before setup work.
            Long handleWorkTime = Clock.currentTimeMillis();
            LoggInitializer.initialize();
            // Must run before objectMapper, eventProcessor or prismEventContextProvider are used;
            // until then they are null.
            Deps.initialize(this, getContentResolver()).inject(this);
            Message message = Message.constructMessageFromIntent(intent);
            PrismEvent prismRemoteEvent = objectMapper.readValue
                    (message.getPayload(), PrismEvent.class);
            Logg.i(TAG, "Processing Prism remote event: %s", prismRemoteEvent);

            // Passes the injected Context rather than the service instance.
            eventProcessor.process(context, prismEventContextProvider
                    .getContextFromRemoteEvent(prismRemoteEvent, handleWorkTime));
            Logg.i(TAG, "Successfully processed Prism remote event: %s", prismRemoteEvent);
        } catch (Exception e) {
            Logg.wtf(TAG, "Error in processing Prism remote event", e);
            PrismMetricEvent metricEvent = MetricEventCreator.create
                    (MetricNames.S2DM_EVENT_PARSING_ERROR);
            metricsRecorder.recordFailure(metricEvent, e);
        }
    }
}
