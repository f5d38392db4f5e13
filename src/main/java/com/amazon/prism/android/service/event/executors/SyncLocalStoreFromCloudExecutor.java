/*
 * Refreshes the locally held profile data by asking the DataFetcher to list enrolled profiles,
 * using a request built from the event's source, program name and auth proof. execute delegates to
 * getEnrolledProfiles. Any exception, including ServiceError, becomes a warning log and a failure
 * metric, so no error from this step reaches the caller of execute.
 */
package com.amazon.prism.android.service.event.executors;

import android.content.Context;

import com.amazon.p11.spy.logging.Logg;
import com.amazon.prism.android.service.cloudservices.ServiceError;
import com.amazon.prism.android.service.datafetcher.DataFetcher;
import com.amazon.prism.android.service.dtos.request.ListEnrolledProfilesRequestDTO;
import com.amazon.prism.android.service.event.PrismEventContext;
import com.amazon.prism.android.service.metrics.MetricEventCreator;
import com.amazon.prism.android.service.metrics.MetricsRecorder;
import com.amazon.prism.android.service.metrics.PrismMetricEvent;
import com.amazon.prism.android.service.utils.RequestUtils;

/**
 * Responsible for fetching and storing profiles locally.
 */
public class SyncLocalStoreFromCloudExecutor implements EventExecutor {

  private static final String TAG = "SyncLocalStoreFromCloudExecutor";

  private DataFetcher dataFetcher;
  private MetricsRecorder metricsRecorder;

  public SyncLocalStoreFromCloudExecutor(DataFetcher dataFetcher,
      MetricsRecorder metricsRecorder) {
    this.dataFetcher = dataFetcher;
    this.metricsRecorder = metricsRecorder;
  }

  @Override
  public void execute(Context context, PrismEventContext prismEventContext) {
    try {
      getEnrolledProfiles(prismEventContext);
    } catch (Exception e) {
      // Exception is only logged and not rethrown.
      Logg.w(TAG, "Unable to sync local storage", e);
      // Publish metrics
      PrismMetricEvent errorMetricEvent = MetricEventCreator
              .create("SyncLocalStoreExecutor.ERROR");
      // The metric key is SyncLocalStoreExecutor.ERROR, which differs from both the class name and
      // TAG.
      metricsRecorder.recordFailure(errorMetricEvent, e);
    }
  }

  private void getEnrolledProfiles(PrismEventContext prismEventContext) throws ServiceError {
    // RequestUtils fills the request from three event-context values plus a fixed true as the
    // fourth argument.
    ListEnrolledProfilesRequestDTO fetchProfilesRequestDTO = RequestUtils
        .createListEnrolledProfilesRequestDTO(prismEventContext.getSource(),
            prismEventContext.getProgramName(), prismEventContext.getAuthProof(), true);
    // Whatever listEnrolledProfiles returns is ignored here. A ServiceError it throws propagates
    // up to execute, which records it.
    dataFetcher.listEnrolledProfiles(fetchProfilesRequestDTO);
  }
}
