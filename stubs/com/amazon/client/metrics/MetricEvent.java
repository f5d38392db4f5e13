// Stand-in for the device's metrics client (DCM): a metric event.
package com.amazon.client.metrics;

public interface MetricEvent {
    void addCounter(String name, double value);

    void addDataPoint(DataPoint dataPoint) throws MetricsException;
}
