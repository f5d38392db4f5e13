/*
 * Wipes all local key-value storage by destroying every single-process shared-preference store and
 * then every multi-process one. Neither the Android context nor the event context is read, so any
 * event that reaches this executor clears everything.
 */
package com.amazon.prism.android.service.event.executors;

import android.content.Context;

import com.amazon.prism.android.service.event.PrismEventContext;
import com.amazon.prism.android.service.exceptions.PrismException;
import com.amazon.prism.android.service.metrics.MetricEventCreator;
import com.amazon.prism.android.service.metrics.MetricsRecorder;
import com.amazon.prism.android.service.metrics.PrismMetricEvent;
import com.amazon.prism.android.service.store.MultiProcessSharedPreferencesKeyValueStores;
import com.amazon.prism.android.service.store.SharedPreferenceStores;

/**
 * Holds the two store collections and the metrics recorder given at construction and uses them on
 * every execute call.
 */
public class ClearLocalStoreExecutor implements EventExecutor {


    private SharedPreferenceStores sharedPreferenceStores;
    private MultiProcessSharedPreferencesKeyValueStores multiProcessSharedPreferencesKeyValueStores;
    private MetricsRecorder metricsRecorder;

    public ClearLocalStoreExecutor(SharedPreferenceStores sharedPreferenceStores,
                                   MultiProcessSharedPreferencesKeyValueStores multiProcessSharedPreferencesKeyValueStores,
                                   final MetricsRecorder metricsRecorder) {
        this.sharedPreferenceStores = sharedPreferenceStores;
        this.multiProcessSharedPreferencesKeyValueStores = multiProcessSharedPreferencesKeyValueStores;
        this.metricsRecorder = metricsRecorder;
    }

    @Override
    public void execute(Context context, PrismEventContext eventContext) throws PrismException {
        try {
            sharedPreferenceStores.destroyAllStores();
            multiProcessSharedPreferencesKeyValueStores.destroyAllStores();
        } catch (Exception e) {
            PrismMetricEvent prismMetricEvent = MetricEventCreator.create("ClearLocalStoreExecutor.ERROR");
            metricsRecorder.recordFailure(prismMetricEvent, e);
            throw new PrismException(e);
        }
    }
}
