/*
 * JobIntentService that runs the content-sync event once its work item is dequeued. Each
 * onHandleWork call initialises logging and injects its dependencies. It then asks
 * PrismEventContextProvider for the content-sync event context and passes that, with the injected
 * Context, to EventProcessor.process. Any exception is logged and recorded as a failure metric
 * rather than rethrown.
 */
package com.amazon.prism.android.service.lifecycle.device.sync;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.app.JobIntentService;

import com.amazon.p11.spy.logging.Logg;
import com.amazon.prism.android.service.Deps;
import com.amazon.prism.android.service.LoggInitializer;
import com.amazon.prism.android.service.event.EventProcessor;
import com.amazon.prism.android.service.metrics.MetricEventCreator;
import com.amazon.prism.android.service.metrics.MetricsRecorder;
import com.amazon.prism.android.service.metrics.PrismMetricEvent;
import com.amazon.prism.android.service.providers.PrismEventContextProvider;

import javax.inject.Inject;

public class ContentSyncEventService extends JobIntentService {

    private final static String TAG = ContentSyncEventService.class.getSimpleName();

    @Inject
    Context context;
    @Inject
    EventProcessor eventProcessor;
    @Inject
    PrismEventContextProvider prismEventContextProvider;
    @Inject
    MetricsRecorder metricsRecorder;

    @Override
    public void onHandleWork(@NonNull Intent intent) {
        Logg.i(TAG, "Processing sync event for intent %s", intent);
        try {
            LoggInitializer.initialize();
            // Fields are injected per work item and are unset until this call, so nothing above
            // may use them.
            Deps.initialize(this, getContentResolver()).inject(this);
            // The injected Context, not this service instance, is what the processor receives.
            eventProcessor.process(context, prismEventContextProvider.getContextForContentSyncEvent());
            Logg.i(TAG, "Successfully completed the processing content sync event");
        } catch (Exception e) {
            Logg.wtf(TAG, "Error in processing content sync event", e);
            // The fixed metric name marks failures coming from this service path.
            PrismMetricEvent prismMetricEvent =
                    MetricEventCreator.create("ContentSync.Event.Service.ERROR");
            metricsRecorder.recordFailure(prismMetricEvent, e);
        }
    }

    /**
     * Explicit intent targeting this service; ContentSyncEventReceiver passes it to EnqueueJob
     * when a sync broadcast arrives.
     */
    public static Intent getIntentForService(Context context) {
        return new Intent(context, ContentSyncEventService.class);
    }
}
