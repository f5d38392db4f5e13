// Stand-in for the AWS Pinpoint SDK's analytics client: logs submitted events and keeps them in memory.
package com.amazonaws.mobileconnectors.pinpoint.analytics;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class AnalyticsClient {
    private static final String TAG = "Pinpoint";
    private static final List<AnalyticsEvent> SUBMITTED = new CopyOnWriteArrayList<>();

    private final List<AnalyticsEvent> pending = new ArrayList<>();

    public AnalyticsEvent createEvent(String eventType) {
        return new AnalyticsEvent(eventType);
    }

    public synchronized void recordEvent(AnalyticsEvent event) {
        pending.add(event);
    }

    public synchronized void submitEvents() {
        for (AnalyticsEvent event : pending) {
            Log.i(TAG, "submit " + event);
        }
        SUBMITTED.addAll(pending);
        pending.clear();
    }

    /** Every event submitted so far, oldest first. */
    public static List<AnalyticsEvent> submittedEvents() {
        return SUBMITTED;
    }
}
