// Stand-in for the device's metrics client (DCM): data point types.
package com.amazon.client.metrics;

public enum DataPointType {
    DV
}
