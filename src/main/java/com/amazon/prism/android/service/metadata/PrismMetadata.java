package com.amazon.prism.android.service.metadata;

import javax.inject.Inject;

/**
 * This class identifies the version of the Prism Client Service
 *
 */
public class PrismMetadata {

    private final String version;
    @Inject
    public PrismMetadata() {
        // Fixed at construction; MetricEventCreator writes the same literal into each metric
        // separately.
        this.version = "1.2.489.0";
    }

    public String getVersion() {
        return version;
    }
}
