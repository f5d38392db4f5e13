package com.amazon.prism.android.service.metrics;

import com.amazon.prism.android.service.metrics.minerva.MetricGroup;
import com.amazon.prism.android.service.metrics.minerva.MinervaMetricEvent;

/**
 * Class to create different PrismMetricEvent objects. Use this class to create the PrismMetricEvent objects.
 */
public class MetricEventCreator {


    private static final String PROGRAM = "PrismClient";

    // Throwing exception to prevent instantiation
    private MetricEventCreator() {
        throw new RuntimeException("No instances!");
    }

    /**
     * Create a PCA metric with given source using the programName and a DCM metric event.
     *
     * @param source      Source for the metric.
     * @param programName Program name (e.g., from the interface).
     * @return metricEventObj  Created Metric event object.
     */
    public static PrismMetricEvent create(String source, String programName) {
        // The program name is set per metric, while PCA_ALL_PROGRAMS always gets "AllPrograms", so
        // metrics can be grouped per program or across all.
        PrismMetricEvent metricEventObj = create(source);
        metricEventObj.addString(Dimensions.PCA_PROGRAM_NAME, programName);
        metricEventObj.addString(Dimensions.PCA_ALL_PROGRAMS, "AllPrograms");

        return metricEventObj;
    }

    /**
     * Creates a DCM metric with given source and a DCM metric event.
     *
     * @param source Source of the metric.
     * @return metricEvent Object created.
     */
    public static PrismMetricEvent create(String source) {
        // Each call builds one DCM and one Minerva event with the same source; the DCM program is
        // always PrismClient.
        DcmMetricEvent dcmMetricEvent = new DcmMetricEvent(PROGRAM, source);
        MinervaMetricEvent minervaMetricEvent = new MinervaMetricEvent(MetricGroup.PRISM_METRIC, source);
        PrismMetricEvent metricEvent = new PrismMetricEvent(dcmMetricEvent, minervaMetricEvent);
        // Same literal as PrismMetadata's version; changing one does not update the other.
        metricEvent.addString(Dimensions.PRISM_SERVICE_VERSION, "1.2.489.0");
        return metricEvent;
    }
}
