// Stand-in for the device's Minerva metrics client: logs each recorded event and keeps it in memory.
package com.amazon.minerva.client.api;

import android.util.Log;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class AmazonMinerva {
    private static final String TAG = "Minerva";
    private static final List<MetricEvent> RECORDED = new CopyOnWriteArrayList<>();

    private final String region;

    AmazonMinerva(String region) {
        this.region = region;
    }

    public void record(MetricEvent event) {
        Log.i(TAG, "record (" + region + ") " + event);
        RECORDED.add(event);
    }

    /** Every event recorded so far, oldest first. */
    public static List<MetricEvent> recorded() {
        return RECORDED;
    }
}
