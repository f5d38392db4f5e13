// Stand-in for the device's metrics client (DCM): one named data point.
package com.amazon.client.metrics;

public class DataPoint {
    private final String name;
    private final String value;
    private final int sampleCount;
    private final DataPointType type;

    public DataPoint(String name, String value, int sampleCount, DataPointType type) {
        this.name = name;
        this.value = value;
        this.sampleCount = sampleCount;
        this.type = type;
    }

    @Override
    public String toString() {
        return type + ":" + name + "=" + value + "x" + sampleCount;
    }
}
