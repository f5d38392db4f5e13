/*
 * Sends Minerva metric events to a Minerva client built for the NA region, doing the work as tasks
 * on a TaskQueue rather than on the caller's thread. Each task first checks the app configuration
 * switch, then the blocker and the rate limiter by event name. It then stamps Count and Result,
 * plus error fields on failure, records the event, logs, and tells the rate limiter the event was
 * reported. Any exception inside a task is logged and dropped, so callers never see recording
 * errors.
 */
package com.amazon.prism.android.service.metrics.minerva;

import android.content.Context;

import com.amazon.minerva.client.api.AmazonMinerva;
import com.amazon.minerva.client.api.AmazonMinervaClientBuilder;
import com.amazon.p11.spy.logging.Logg;
import com.amazon.prism.android.service.cloudservices.ServiceError;
import com.amazon.prism.android.service.cloudservices.SubErrorCodes;
import com.amazon.prism.android.service.configuration.AppConfiguration;
import com.amazon.prism.android.service.metrics.MetricsBlocker;
import com.amazon.prism.android.service.metrics.MetricsRateLimiter;
import com.amazon.prismtaskqueue.TaskQueue;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public class MinervaMetricRecorder {

  private static final String TAG = MinervaMetricRecorder.class.getSimpleName();
  private AmazonMinerva amazonMinervaClient;
  private final MetricsBlocker metricsBlocker;
  private final MetricsRateLimiter rateLimiter;
  private final TaskQueue taskQueue;
  private final AppConfiguration appConfiguration;
  /**
   * Sub error code names treated as network failures; failures with these codes get no
   * IsNetworkEvent field.
   */
  private static final Set<String> NETWORK_ERRORS =
      new HashSet<>(
          Arrays.asList(
              SubErrorCodes.NETWORK_IO.name(), SubErrorCodes.NETWORK_NOT_CONNECTED.name()));

  public MinervaMetricRecorder(
      Context context,
      MetricsBlocker metricsBlocker,
      MetricsRateLimiter rateLimiter,
      TaskQueue taskQueue,
      AppConfiguration appConfig) {
    this.amazonMinervaClient =
        AmazonMinervaClientBuilder.standard(context).withRegion(MetricConstants.REGION_NA).build();
    this.metricsBlocker = metricsBlocker;
    this.rateLimiter = rateLimiter;
    this.taskQueue = taskQueue;
    this.appConfiguration = appConfig;
  }

  /**
   * Plain recording counts as a success.
   */
  public void record(MinervaMetricEvent metricEvent) {
    this.recordSuccess(metricEvent);
  }

  public void recordSuccess(MinervaMetricEvent metricEvent) {
    this.taskQueue.enqueue(
        () -> {
          String metricName = metricEvent.getEventName();
          try {
            // Checked inside the task, so the switch is read when the task runs, not when it was
            // enqueued.
            if (!appConfiguration.isMinervaMetricsEnabled()) return;
            if (!metricsBlocker.isBlocked(metricName)
                && !rateLimiter.isRateLimited(metricName)) {
              // Fields are stamped only after the gates pass, so a blocked or rate-limited event
              // is left unchanged.
              metricEvent.addLong(MetricConstants.COUNT, 1L);
              metricEvent.addString(MetricConstants.RESULT, MetricConstants.SUCCESS);
              amazonMinervaClient.record(metricEvent);
              Logg.i(TAG, String.format("Minerva event %s recording successful", metricName));
              // Reached only if record returned normally, so a throwing record is not counted by
              // the rate limiter.
              rateLimiter.metricReported(metricName);
            }
          } catch (Exception e) {
            Logg.e(TAG, "Error recording minerva metric: %s", metricName, e);
          }
        });
  }

  public void recordFailure(MinervaMetricEvent metricEvent, ServiceError e) {
    this.taskQueue.enqueue(
        () -> {
          try {
            if (!appConfiguration.isMinervaMetricsEnabled()) return;
            if (!metricsBlocker.isBlocked(metricEvent.getEventName())
                && !rateLimiter.isRateLimited(
                    metricEvent.getEventName())) {
              metricEvent.addLong(MetricConstants.COUNT, 1L);
              metricEvent.addLong(MetricConstants.ERROR_CODE, e.getErrorCode());
              metricEvent.addString(MetricConstants.RESULT, MetricConstants.FAILURE);
              metricEvent.addString(MetricConstants.SUB_ERROR_CODE, e.getSubCode());
              // For example, a NETWORK_IO sub code leaves the field absent, while any other sub
              // code sets it to false.
              if (!NETWORK_ERRORS.contains(e.getSubCode()))
                metricEvent.addString(MetricConstants.IS_NETWORK_EVENT, "false");
              amazonMinervaClient.record(metricEvent);
              Logg.i(
                  TAG,
                  String.format(
                      "Minerva event %s recording successful", metricEvent.getEventName()));
              rateLimiter.metricReported(metricEvent.getEventName());
            }
          } catch (Exception exception) {
            Logg.e(TAG, "Error recording metric: %s", metricEvent.getEventName(), exception);
          }
        });
  }

  public void recordFailure(MinervaMetricEvent metricEvent, Exception exp) {
    // Non-service exceptions become a 500 ServiceError with the UNKNOWN_EXCEPTION sub code and the
    // exception's message, so they reach the same failure path.
    ServiceError ex = exp instanceof ServiceError ? (ServiceError) exp :
      new ServiceError(500, SubErrorCodes.UNKNOWN_EXCEPTION, exp.getMessage(), exp);
    this.recordFailure(metricEvent, ex);
  }
}
