/*
 * Does the background processing of a device account change. getIntentForService builds the
 * service intent, storing the EventType under a private key and copying the broadcast extras.
 * onHandleWork later injects its dependencies, reads that key back, turns the event type into an
 * event context through PrismEventContextProvider, and hands it to the EventProcessor. Failures
 * are logged and reported as a failure metric instead of being thrown.
 */
package com.amazon.prism.android.service.lifecycle.device.account;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.JobIntentService;

import com.amazon.p11.spy.logging.Logg;
import com.amazon.prism.android.service.Deps;
import com.amazon.prism.android.service.LoggInitializer;
import com.amazon.prism.android.service.event.EventProcessor;
import com.amazon.prism.android.service.event.EventType;
import com.amazon.prism.android.service.metrics.MetricEventCreator;
import com.amazon.prism.android.service.metrics.MetricsRecorder;
import com.amazon.prism.android.service.metrics.PrismMetricEvent;
import com.amazon.prism.android.service.providers.PrismEventContextProvider;

import javax.inject.Inject;

public class DeviceAccountEventService extends JobIntentService {
    private static final String TAG = DeviceAccountEventService.class.getSimpleName();
    /**
     * Both getIntentForService and onHandleWork use this key, so changing it in only one place
     * would make the read return null.
     */
    private static final String DEVICE_ACCOUNT_EVENT_KEY = "com.amazon.prism.android.service.deviceAccount.eventType";

    @Inject
    EventProcessor eventProcessor;
    @Inject
    Context context;
    @Inject
    PrismEventContextProvider prismEventContextProvider;
    @Inject
    MetricsRecorder metricsRecorder;

    @Override
    public void onHandleWork(final Intent intent) {
        Logg.i(TAG, "Processing account changed event for intent " + intent);
        try {
            LoggInitializer.initialize();
            Deps.initialize(this, getContentResolver()).inject(this);
            final EventType eventType =
                    (EventType) intent.getSerializableExtra(DEVICE_ACCOUNT_EVENT_KEY);

            eventProcessor.process(context,
                    prismEventContextProvider.getContextFromDeviceAccountEvent(eventType));

            Logg.i(TAG, "Successfully completed the processing the account changed event " + eventType);
        } catch (final Exception e) {
            Logg.wtf(TAG, "Error in processing device account changed event", e);
            final PrismMetricEvent metric = MetricEventCreator.create("DeviceAccount.Event.Service.ERROR");
            metricsRecorder.recordFailure(metric, e);
        }
    }

    public static Intent getIntentForService(final Context context, final EventType eventType,
                                             final Bundle extras) {
        final Intent intent = new Intent(context, DeviceAccountEventService.class);
        intent.putExtra(DEVICE_ACCOUNT_EVENT_KEY, eventType);
        // Runs after putExtra, so a broadcast extra stored under the same key would replace the
        // event type.
        intent.putExtras(extras);
        return intent;
    }
}
