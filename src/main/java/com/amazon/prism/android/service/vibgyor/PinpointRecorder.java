/*
 * Sends analytics events to Pinpoint off the caller's thread. recordEvent hands a PinpointBuilder
 * to a single-thread executor, so events are handled one at a time in submission order. On that
 * thread the builder is enriched with the account owner id from a profile lookup and with customer
 * attributes from MapService, its attributes are copied into an AnalyticsEvent, the event is
 * recorded and submitted, and a success or failure metric goes to MetricsRecorder. The builder's
 * plain HashMap is written on the worker thread, so callers should stop touching it once handed
 * over.
 */
package com.amazon.prism.android.service.vibgyor;

import android.content.Context;
import android.text.TextUtils;

import com.amazon.p11.spy.logging.Logg;
import com.amazon.prism.android.service.datafetcher.DataFetcher;
import com.amazon.prism.android.service.dtos.request.GetProfileRequestDTO;
import com.amazon.prism.android.service.metrics.MetricEventCreator;
import com.amazon.prism.android.service.metrics.MetricsRecorder;
import com.amazon.prism.android.service.providers.AuthProofProvider;
import com.amazon.prism.android.service.serviceclients.MapService;
import com.amazon.prism.android.service.utils.RequestUtils;
import com.amazonaws.mobileconnectors.pinpoint.PinpointManager;
import com.amazonaws.mobileconnectors.pinpoint.analytics.AnalyticsClient;
import com.amazonaws.mobileconnectors.pinpoint.analytics.AnalyticsEvent;

import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Responsible for emitting data to pinpoint so VIBGYOR metrics can be processed.
 * Data includes device, customer and request data.
 */
public class PinpointRecorder {
  private static final String TAG = "PinpointRecorder";
  /**
   * Program id sent in the profile lookup whose owner id becomes the directed account id
   * attribute.
   */
  private static final String APS_PROGRAM_ID = "PCA_FIRE_TV";

  private final AnalyticsClient analyticsClient;
  private final ExecutorService executor;
  private final DataFetcher dataFetcher;
  private final AuthProofProvider authProofProvider;
  private final MetricsRecorder metricsRecorder;
  private final String currPackageName;
  private final MapService mapService;

  /**
   * Constructor for PinpointRecorder.
   *
   * @param pinpointManager pinpoint client to emit events to the pinpoint console
   * @param dataFetcher to make necessary remote calls
   * @param authProofProvider provides auth proof for various calls
   * @param metricsRecorder records success and failure metrics
   * @param context android application context
   * @param mapService to fetch the customer attributes
   */
  public PinpointRecorder(PinpointManager pinpointManager,
      DataFetcher dataFetcher,
      AuthProofProvider authProofProvider,
      MetricsRecorder metricsRecorder,
      Context context,
      MapService mapService) {
    this.analyticsClient = pinpointManager.getAnalyticsClient();
    // One worker thread serializes all events, so they are enriched and submitted in the order
    // recordEvent was called.
    this.executor = Executors.newSingleThreadExecutor();
    this.dataFetcher = dataFetcher;
    this.authProofProvider = authProofProvider;
    this.metricsRecorder = metricsRecorder;
    // This app's own package, used to obtain the auth proof; the event's PackageName attribute is
    // separate and serves as the request source.
    this.currPackageName = context.getPackageName();
    this.mapService = mapService;
  }

  /**
   * Records a Pinpoint event from a builder instance
   *
   * @param pinpointBuilder the class that assembles the information we are to send
   */
  public void recordEvent(final PinpointBuilder pinpointBuilder) {
    // Returns at once; failures are reported only through metrics and logs, never to the caller.
    executor.execute(new Runnable() {
      @Override
      public void run() {
        internalRecordEvent(pinpointBuilder);
      }
    });
  }

  private void internalRecordEvent(PinpointBuilder pinpointBuilder) {
    try {
      // Order matters: addCustomerAttributes reads the account id that addDirectedAccountId has
      // just added, so swapping them would query MapService with null or with a value the caller
      // set earlier.
      addDirectedAccountId(pinpointBuilder);
      addCustomerAttributes(pinpointBuilder);
      String eventName = pinpointBuilder.getName();
      // A null or empty name drops the event after the lookups have already run, and neither
      // success nor failure metric is recorded.
      if(TextUtils.isEmpty(eventName)) {
        Logg.e(TAG, "Failed to record Pinpoint event, event name is null or empty!");
        return;
      }
      AnalyticsEvent analyticsEvent = analyticsClient.createEvent(eventName);
      StringBuilder logBuilder = new StringBuilder();
      logBuilder.append("Recorded event: (")
              .append(eventName)
              .append(")");

      // HashMap iteration order is unspecified, so attribute order in the log line can vary
      // between events.
      for (Map.Entry<String, String> entry : pinpointBuilder.getAttributeMap().entrySet()) {
        String attributeKey = entry.getKey();
        String attributeValue = entry.getValue();
        analyticsEvent.addAttribute(attributeKey, attributeValue);

        appendVarToLog(
                logBuilder,
                attributeKey,
                attributeValue);
      }

      analyticsClient.recordEvent(analyticsEvent);
      // Submitting right after recording sends each event at once instead of leaving it queued for
      // a later submission.
      analyticsClient.submitEvents();

      metricsRecorder.record(MetricEventCreator.create("PinpointSuccess"));
      Logg.d(TAG, logBuilder.toString());
    } catch (Exception e) {
      metricsRecorder.record(MetricEventCreator.create("PinpointFailure"));
      Logg.e(TAG, "Exception in emitting Pinpoint metric", e);
    }
  }

  /**
   * Failures here are swallowed with their own metric so the event can still be sent; forceSync is
   * false, so the profile may come from a cache.
   */
  private void addDirectedAccountId(PinpointBuilder pinpointBuilder) {
    String directedActorId = pinpointBuilder.getAttributeDirectedActorId();
    String sourcePackageName = pinpointBuilder.getAttributePackageName();
    try {
      GetProfileRequestDTO getProfileRequestDTO = RequestUtils.createGetProfileRequestDTO(
              sourcePackageName,
              directedActorId,
              APS_PROGRAM_ID,
              authProofProvider.getAuthProof(currPackageName),
              false);
      String directedAccountId = dataFetcher.getProfile(getProfileRequestDTO).getProfile().getOwnerId();
      // addAttribute calls value.length(), so a null owner id throws and is counted as
      // PinpointAccountIdFailure; an id over 200 characters is logged and skipped, yet the success
      // metric is still recorded.
      pinpointBuilder.withDirectedAccountId(directedAccountId);
      metricsRecorder.record(MetricEventCreator.create("PinpointAccountIdSuccess"));
      Logg.i(TAG, "Added Directed Account ID to Pinpoint Metric");
    } catch (Exception e) {
      metricsRecorder.record(MetricEventCreator.create("PinpointAccountIdFailure"));
      Logg.e(TAG, "Unable to get Directed Account ID, emitting Pinpoint metric without it.");
    }
  }

  /**
   * Unlike the account id step, nothing is caught here: a MapService failure or a null PFM, COR or
   * device type throws into internalRecordEvent and the whole event is dropped.
   */
  private void addCustomerAttributes(PinpointBuilder pinpointBuilder) {
    String directedAccountId = pinpointBuilder.getAttributeDirectedAccountId();
    MapService.CustomerAttributes customerAttributes = mapService.getCustomerAttributes(directedAccountId);
    pinpointBuilder.withPFM(customerAttributes.getPfm()).withCOR(customerAttributes.getCor()).
            withDeviceType(customerAttributes.getDeviceType());
  }

  /**
   * Adds ", key:value" to the log, e.g. "Recorded event: (E), PFM:abc"; a null value prints as
   * "null".
   */
  private static void appendVarToLog(StringBuilder builder, String key, Object value) {
    builder.append(", ")
            .append(key)
            .append(":")
            .append(value);
  }
}
