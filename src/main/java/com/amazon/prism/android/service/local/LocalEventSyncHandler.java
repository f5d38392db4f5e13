/*
 * Handles local events synchronously on whatever thread calls onHandleWork, with dependencies
 * supplied through the injected constructor. Events that are not local are skipped. Local events
 * go straight to EventProcessor. Unlike the async service, nothing is caught here, so a
 * PrismException from processing reaches the caller.
 */
package com.amazon.prism.android.service.local;

import android.content.Context;

import com.amazon.p11.spy.logging.Logg;
import com.amazon.prism.android.service.event.EventProcessor;
import com.amazon.prism.android.service.event.PrismEventContext;
import com.amazon.prism.android.service.exceptions.PrismException;
import com.amazon.prism.android.service.metrics.MetricsRecorder;

import javax.inject.Inject;

/**
 * Class to process local events.
 *
 */
public class LocalEventSyncHandler {

    private static final String TAG = LocalEventSyncHandler.class.getSimpleName();

    EventProcessor eventProcessor;

    Context context;

    /**
     * Injected and stored but not read by either method of this class.
     */
    MetricsRecorder metricsRecorder;

    /**
     * Constructs a new SyncHandler
     *
     * @param context        The context this SyncHandler is running in
     */
    @Inject
    public LocalEventSyncHandler(final Context context, final EventProcessor eventProcessor, final MetricsRecorder metricsRecorder) {
        this.context = context;
        this.eventProcessor = eventProcessor;
        this.metricsRecorder = metricsRecorder;
    }


    public void onHandleWork(PrismEventContext prismEventContext) throws PrismException {
        // A null prismEventContext throws NullPointerException here; non-local events return
        // silently, with no logging.
        if (!prismEventContext.isLocalEvent()) {
            return;
        }
        Logg.d(TAG, "Starting the local event sync workflow for event %s", prismEventContext);
        // Any PrismException from the processor passes straight up, and the success log below is
        // skipped.
        eventProcessor.process(context, prismEventContext);
        Logg.i(TAG, "Successfully completed  local event sync workflow");
    }
}
