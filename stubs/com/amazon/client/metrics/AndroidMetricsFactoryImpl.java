// Stand-in for the device's metrics client (DCM): logs each recorded event and keeps it in memory.
package com.amazon.client.metrics;

import android.content.Context;
import android.util.Log;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class AndroidMetricsFactoryImpl implements MetricsFactory {
    private static final String TAG = "DCM";
    private static final AndroidMetricsFactoryImpl INSTANCE = new AndroidMetricsFactoryImpl();
    private static final List<MetricEvent> RECORDED = new CopyOnWriteArrayList<>();

    public static MetricsFactory getInstance(Context context) {
        return INSTANCE;
    }

    @Override
    public MetricEvent createMetricEvent(String program, String source) {
        return new ConcurrentMetricEvent(program, source);
    }

    @Override
    public void record(MetricEvent event) {
        Log.i(TAG, "record " + event);
        RECORDED.add(event);
    }

    /** Every event recorded so far, oldest first. */
    public static List<MetricEvent> recorded() {
        return RECORDED;
    }
}
