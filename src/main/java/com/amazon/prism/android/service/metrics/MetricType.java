/*
 * Pairs each metric kind with the label its toString returns, e.g. COUNTER prints "count".
 */
package com.amazon.prism.android.service.metrics;

public enum MetricType {
    TIMER("timer"),
    COUNTER("count");

    private final String text;

    /* Constructor */
    MetricType(String text) {
        this.text = text;
    }

    @Override
    public final String toString() {
        return text;
    }
}
