/*
 * Forwards each metric event to two sinks, a DCM recorder and a Minerva recorder, by pulling the
 * matching sub-event out of the PrismMetricEvent. Success and failure take separate paths, and a
 * raw exception is first turned into a ServiceError before being passed to both sinks.
 */
package com.amazon.prism.android.service.metrics;

import static java.net.HttpURLConnection.HTTP_INTERNAL_ERROR;

import com.amazon.prism.android.service.cloudservices.ServiceError;
import com.amazon.prism.android.service.cloudservices.SubErrorCodes;
import com.amazon.prism.android.service.configuration.AppConfiguration;
import com.amazon.prism.android.service.metrics.minerva.MinervaMetricRecorder;

public class MetricsRecorder {
    final DcmMetricRecorder dcmMetricRecorder;
    final MinervaMetricRecorder minervaMetricRecorder;
    final AppConfiguration appConfiguration;

    public MetricsRecorder(DcmMetricRecorder dcmMetricRecorder,
                           MinervaMetricRecorder minervaMetricRecorder,
                           final AppConfiguration appConfiguration
    ) {
        this.dcmMetricRecorder = dcmMetricRecorder;
        this.minervaMetricRecorder = minervaMetricRecorder;
        this.appConfiguration = appConfiguration;
    }

    public void record(PrismMetricEvent metricEvent) {
        // Plain recording is treated as a success.
        recordSuccess(metricEvent);
    }

    public void recordSuccess(PrismMetricEvent metricEvent) {
        // DCM is recorded first; if that call throws, the Minerva call below is skipped.
        dcmMetricRecorder.recordSuccess(metricEvent.getDcmMetricEvent());
        minervaMetricRecorder.recordSuccess(metricEvent.getMinervaMetricEvent());
    }

    public void recordFailure(final PrismMetricEvent metricEvent, final ServiceError error) {
        dcmMetricRecorder.recordFailure(metricEvent.getDcmMetricEvent(), error);
        minervaMetricRecorder.recordFailure(metricEvent.getMinervaMetricEvent(), error);
    }

    public void recordFailure(final PrismMetricEvent metricEvent, final Exception exception) {
        // An exception that is not a ServiceError becomes an HTTP 500 error with
        // UNKNOWN_EXCEPTION, carrying its message and the exception itself; the exception must not
        // be null.
        final ServiceError error = (exception instanceof ServiceError) ? (ServiceError) exception :
                new ServiceError(HTTP_INTERNAL_ERROR, SubErrorCodes.UNKNOWN_EXCEPTION, exception.getMessage(), exception);
        recordFailure(metricEvent, error);
    }
}
