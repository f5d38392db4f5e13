/*
 * Removes the Android user named by an event's creator from the device, but only when the event
 * came from a child profile or had no profile type, and the user can still be looked up. execute
 * first calls shouldRemoveUserFromTheDevice, which reads the profile type from the event context
 * and then asks H2CSService for the user. If that lookup throws H2CSGetUserException, the user
 * counts as already gone and a success metric is recorded. Any other failure, in the check or in
 * the removal, is logged, recorded as a failure metric and rethrown wrapped in PrismException.
 */
package com.amazon.prism.android.service.event.executors;

import android.content.Context;

import com.amazon.alta.h2shared.models.AmazonUser;
import com.amazon.p11.spy.logging.Logg;
import com.amazon.prism.android.service.dtos.data.ProfileTypeDTO;
import com.amazon.prism.android.service.event.PrismEventContext;
import com.amazon.prism.android.service.exceptions.H2CSGetUserException;
import com.amazon.prism.android.service.exceptions.PrismException;
import com.amazon.prism.android.service.metrics.MetricEventCreator;
import com.amazon.prism.android.service.metrics.MetricsRecorder;
import com.amazon.prism.android.service.metrics.PrismMetricEvent;
import com.amazon.prism.android.service.serviceclients.H2CSService;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeoutException;

/**
 * Executor to remove child user from the device.
 */
public class RemoveChildUserFromDeviceExecutor implements EventExecutor {

  private static final String TAG = "RemoveChildUserFromDeviceExecutor";

  /**
   * The same client serves both the user lookup in the check and the removal itself.
   */
  private H2CSService h2CSService;

  private MetricsRecorder metricsRecorder;

  public RemoveChildUserFromDeviceExecutor(H2CSService h2CSService,
      MetricsRecorder metricsRecorder) {
    this.h2CSService = h2CSService;
    this.metricsRecorder = metricsRecorder;
  }

  @Override
  public void execute(Context context, PrismEventContext prismEventContext)
      throws PrismException {
    // The try covers both the check and the removal. An InterruptedException, ExecutionException
    // or TimeoutException from the lookup therefore leaves as a PrismException, just like a
    // removal failure.
    try {
      if (shouldRemoveUserFromTheDevice(prismEventContext)) {
        Logg.d(TAG, "Removing child user: %s", prismEventContext.getCreatedBy());
        h2CSService.removeUserFromTheDevice(prismEventContext.getCreatedBy());
      }
    } catch (Exception e) {
      Logg.wtf(TAG, "Error in removing android user: %s from the device: ",
              prismEventContext.getCreatedBy(), e);
      // Publish metrics
      PrismMetricEvent errorMetricEvent = MetricEventCreator
              .create("RemoveChildUserFromDeviceExecutor.ERROR");
      metricsRecorder.recordFailure(errorMetricEvent, e);
      throw new PrismException(e);
    }
  }

  private boolean shouldRemoveUserFromTheDevice(PrismEventContext prismEventContext)
      throws InterruptedException, ExecutionException, TimeoutException {
    try {
      ProfileTypeDTO profileTypeDTO = prismEventContext.getProfileType();
      boolean eventTriggeredByChild = profileTypeDTO == null
          || ProfileTypeDTO.Type.CHILD.equals(profileTypeDTO.getSubType());
      // Only events triggered by a child (or without a profile type) remove the user,
      // and only if the user still exists on the device.
      if (!eventTriggeredByChild) {
        return false;
      }
      // This lookup runs only after the profile-type test passes. For example, a profile whose
      // subtype is not CHILD returns false above without any call to H2CSService.
      AmazonUser amazonUser =
              h2CSService.getUser(prismEventContext.getCreatedBy());
      // A null user means there is nothing to remove. Only a non-null result makes execute call
      // removeUserFromTheDevice.
      return amazonUser != null;
    } catch (H2CSGetUserException e) {
      // Android user not found. Possibly removed on the device.
      Logg.i(TAG, "Android user: %s not found ", prismEventContext.getCreatedBy());
      PrismMetricEvent userNotFoundMetricEvent = MetricEventCreator
              .create("RemoveChildUserFromDeviceExecutor.USER_NOT_FOUND");
      metricsRecorder.recordSuccess(userNotFoundMetricEvent);
      // Returning false here makes execute skip the removal without throwing. A missing user
      // therefore ends the event normally and counts as a success metric rather than a failure.
      return false;
    }
  }
}
