/*
 * Takes intents carrying a PrismEventContext and processes each as a local event on
 * JobIntentService's background worker. onHandleWork first drops any intent whose action does not
 * match, then sets up logging and fills its @Inject fields. It then resolves the payload through
 * PrismEventContextProvider and passes the result to EventProcessor. Any exception along that path
 * is logged and recorded as a failure metric rather than rethrown. getIntentForService builds an
 * intent with the same action and payload key that onHandleWork reads, so callers should build
 * their intents with it.
 */
package com.amazon.prism.android.service.local;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.JobIntentService;

import com.amazon.p11.spy.logging.Logg;
import com.amazon.prism.android.service.Deps;
import com.amazon.prism.android.service.LoggInitializer;
import com.amazon.prism.android.service.event.EventProcessor;
import com.amazon.prism.android.service.event.PrismEventContext;
import com.amazon.prism.android.service.metrics.MetricEventCreator;
import com.amazon.prism.android.service.metrics.MetricNames;
import com.amazon.prism.android.service.metrics.MetricsRecorder;
import com.amazon.prism.android.service.metrics.PrismMetricEvent;
import com.amazon.prism.android.service.providers.PrismEventContextProvider;

import javax.inject.Inject;

/**
 * This is an intent service that receives a {@link PrismEventContext} as payload and processes it as a local event in
 * the background.
 */
public class LocalEventAsyncService extends JobIntentService {

    private static final String TAG = LocalEventAsyncService.class.getSimpleName();

    /**
     * Action that onHandleWork requires; getIntentForService sets it, and intents carrying any
     * other action are ignored.
     */
    private static final String LOCAL_EVENTS_ACTION = "com.amazon.prism.android.service.LocalEvents";
    private static final String LOCAL_EVENTS_PAYLOAD_KEY = "com.amazon.prism.android.service.local.payload";
    @Inject
    EventProcessor eventProcessor;
    @Inject
    Context context;
    @Inject
    MetricsRecorder metricsRecorder;

    @Inject
    PrismEventContextProvider prismEventContextProvider;

    @Override
    public void onHandleWork(Intent intent) {

        // Comparing from the constant side means a null action simply fails the check, so such an
        // intent returns here before any injection, logging or metric work.
        if (!LOCAL_EVENTS_ACTION.equals(intent.getAction())) {
            return;
        }
        try {
            LoggInitializer.initialize();
            // The @Inject fields stay null until this call fills them, so it has to come before
            // the provider, processor and recorder are used below.
            Deps.initialize(this, getContentResolver()).inject(this);
            // If the extra is missing this yields null, and that null is passed on to the provider
            // unchanged.
            PrismEventContext prismEventContext = intent.getParcelableExtra(LOCAL_EVENTS_PAYLOAD_KEY);

            // The provider's returned context replaces the one read from the intent, and it is
            // this value that is logged and processed.
            prismEventContext = prismEventContextProvider.getContextFromAsyncEvent(prismEventContext);

            Logg.d(TAG, "Processing Prism local async event: %s", prismEventContext);
            eventProcessor.process(context, prismEventContext);
            Logg.d(TAG, "Successfully processed Prism local async event: %s", prismEventContext);

        } catch (Exception e) {
            // Whatever is thrown by injection, payload reading, the provider or the processor
            // lands here, so the job ends normally instead of propagating the error.
            Logg.wtf(TAG, "Error in processing local async event", e);
            PrismMetricEvent metricEvent = MetricEventCreator.create(MetricNames.ASYNC_LOCAL_EVENT_PARSING_ERROR);
            metricsRecorder.recordFailure(metricEvent, e);
        }

    }


    /**
     * Returns the intent for calling the service
     *
     * @param prismEventContext - Prism event context to be processed
     */
    public static Intent getIntentForService(PrismEventContext prismEventContext) {
        // Sets no component, so the caller still has to direct this intent at the service when it
        // enqueues the work.
        final Intent intent = new Intent();
        intent.putExtra(LOCAL_EVENTS_PAYLOAD_KEY, prismEventContext);
        intent.setAction(LOCAL_EVENTS_ACTION);
        return intent;
    }

}
