// Stand-in for the device's metrics client (DCM): event types (the app names none).
package com.amazon.client.metrics;

public enum MetricEventType {
}
