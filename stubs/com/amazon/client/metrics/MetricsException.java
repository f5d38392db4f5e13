// Stand-in for the device's metrics client (DCM): a failure adding to an event.
package com.amazon.client.metrics;

public class MetricsException extends Exception {
}
