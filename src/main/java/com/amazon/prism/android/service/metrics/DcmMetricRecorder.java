/*
 * Records DcmMetricEvents off the caller's thread by enqueuing one TaskQueue task per call. When a
 * task runs, it checks three things in order: DCM metrics enabled in AppConfiguration, the source
 * not blocked, the source not rate limited. It then adds counters, records through the shared
 * MetricsFactory and notifies the rate limiter. Success adds a single counter of 1. Failure adds
 * error counters built from the ServiceError's code and sub code. Exceptions inside a task are
 * logged and dropped, so callers never see recording errors.
 */
package com.amazon.prism.android.service.metrics;

import android.content.Context;

import com.amazon.client.metrics.AndroidMetricsFactoryImpl;
import com.amazon.client.metrics.MetricsFactory;
import com.amazon.p11.spy.logging.Logg;
import com.amazon.prism.android.service.cloudservices.ServiceError;
import com.amazon.prism.android.service.cloudservices.SubErrorCodes;
import com.amazon.prism.android.service.configuration.AppConfiguration;
import com.amazon.prismtaskqueue.TaskQueue;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import javax.inject.Inject;

public class DcmMetricRecorder {
    /**
     * Logs appear under the MetricsRecorder class name, not this class's.
     */
    private static final String TAG = MetricsRecorder.class.getSimpleName();
    private static final String ERROR_AGGREGATE = "Error.Aggregate";
    private static final String ERROR_FORMAT = "Error.%s";
    private static final String SUB_ERROR_FORMAT = "Error.%s.%s";
    /**
     * Holds the enum names as strings; recordFailure adds an extra NON_NETWORK counter for any sub
     * code not matched here.
     */
    private static final Set<String> NETWORK_ERRORS = new HashSet<>(Arrays.asList(
            SubErrorCodes.NETWORK_IO.name(), SubErrorCodes.NETWORK_NOT_CONNECTED.name()));
    final private MetricsBlocker metricsBlocker;
    final private MetricsRateLimiter rateLimiter;
    final private TaskQueue taskQueue;
    private final AppConfiguration appConfiguration;
    /**
     * Static and reassigned by each constructor, so every instance records through the factory
     * from the most recent construction.
     */
    private static MetricsFactory metricsFactory = null;


    @Inject
    public DcmMetricRecorder(final Context context, final MetricsBlocker metricsBlocker, final MetricsRateLimiter rateLimiter, final TaskQueue taskQueue, AppConfiguration appConfiguration) {
        metricsFactory = AndroidMetricsFactoryImpl.getInstance(context);
        this.metricsBlocker = metricsBlocker;
        this.rateLimiter = rateLimiter;
        this.taskQueue = taskQueue;
        this.appConfiguration = appConfiguration;
    }

    public void record(DcmMetricEvent metricEvent) {
        recordSuccess(metricEvent);
    }

    public void recordSuccess(DcmMetricEvent metricEvent) {
        // enqueue returns at once, and the enabled, blocked and rate-limit checks are made when
        // the task runs, not when this is called.
        taskQueue.enqueue(() -> {
            String source = metricEvent.getSource();
            try {
                if (!appConfiguration.isDcmMetricsEnabled()) {
                    return;
                }

                if (metricsBlocker.isBlocked(source)) {
                    return;
                }

                if (rateLimiter.isRateLimited(source)) {
                    return;
                }

                metricEvent.addCounter(1);
                Logg.d(TAG, "MetricsRecorder.recordSuccess: %s", metricEvent.toString());
                metricsFactory.record(metricEvent);
                // Reported only after a successful record, so skipped or failed recordings do not
                // count toward the source's limit.
                rateLimiter.metricReported(source);

            } catch (Exception e) {
                Logg.e(TAG, "Error recording metric: %s", source, e);
            }
        });

    }

    public void recordFailure(DcmMetricEvent metricEvent, ServiceError error) {
        taskQueue.enqueue(() -> {
            try {
                if (!appConfiguration.isDcmMetricsEnabled()) {
                    return;
                }
                if (metricsBlocker.isBlocked(metricEvent.getSource())) {
                    return;
                }

                if (rateLimiter.isRateLimited(metricEvent.getSource())) {
                    return;
                }

                // For error code 500 with a sub code outside NETWORK_ERRORS, this adds
                // Error.Aggregate, Error.500, Error.500.<subcode> and Error.500.NON_NETWORK, each
                // with a value of 1.
                metricEvent.addCounter(ERROR_AGGREGATE, 1);
                metricEvent.addCounter(String.format(ERROR_FORMAT, error.getErrorCode()), 1);
                metricEvent.addCounter(String.format(SUB_ERROR_FORMAT, error.getErrorCode(), error.getSubCode()), 1);
                if (!NETWORK_ERRORS.contains(error.getSubCode())) {
                    metricEvent.addCounter(String.format(SUB_ERROR_FORMAT, error.getErrorCode(), SubErrorCodes.NON_NETWORK), 1);
                }
                Logg.d(TAG, "MetricsRecorder.recordFailure: %s", metricEvent.toString());
                metricsFactory.record(metricEvent);
                rateLimiter.metricReported(metricEvent.getSource());
            } catch (Exception e) {
                Logg.e(TAG, "Error recording metric: %s", metricEvent.getSource(), e);
            }
        });
    }

    /**
     * Any non-ServiceError is wrapped as code 500 with UNKNOWN_EXCEPTION and the exception's
     * message; a null error fails the instanceof check and then throws on getMessage.
     */
    public void recordFailure(DcmMetricEvent metricEvent, Exception error) {
        recordFailure(metricEvent, error instanceof ServiceError
                ? (ServiceError) error
                : new ServiceError(500, SubErrorCodes.UNKNOWN_EXCEPTION, error.getMessage(), error));
    }
}
