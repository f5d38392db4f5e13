/*
 * Makes sure the creator of an event's profile exists as an Android user on the device. It fetches
 * the profile through DataFetcher, checks its type and looks the creator up through H2CSService,
 * adding the creator only when the lookup finds nobody. A ServiceError with sub-code P-21202 is
 * logged and counted, then dropped, so execute returns normally. Any other failure is logged,
 * counted and rethrown as PrismException.
 */
package com.amazon.prism.android.service.event.executors;

import android.content.Context;

import com.amazon.alta.h2shared.models.AmazonUser;
import com.amazon.p11.spy.logging.Logg;
import com.amazon.prism.android.service.cloudservices.ServiceError;
import com.amazon.prism.android.service.datafetcher.DataFetcher;
import com.amazon.prism.android.service.dtos.data.ProfileDTO;
import com.amazon.prism.android.service.dtos.data.ProfileTypeDTO;
import com.amazon.prism.android.service.dtos.request.GetProfileRequestDTO;
import com.amazon.prism.android.service.event.PrismEventContext;
import com.amazon.prism.android.service.exceptions.H2CSGetUserException;
import com.amazon.prism.android.service.exceptions.PrismException;
import com.amazon.prism.android.service.metrics.MetricEventCreator;
import com.amazon.prism.android.service.metrics.MetricsRecorder;
import com.amazon.prism.android.service.metrics.PrismMetricEvent;
import com.amazon.prism.android.service.serviceclients.H2CSService;
import com.amazon.prism.android.service.utils.RequestUtils;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeoutException;

public class AddChildUserToDeviceExecutor implements EventExecutor {
    private static final String TAG = "AddChildUserToDeviceExecutor";

    private H2CSService h2CSService;
    private DataFetcher dataFetcher;
    private MetricsRecorder metricsRecorder;

    public AddChildUserToDeviceExecutor(final H2CSService h2CSService, final DataFetcher dataFetcher, final MetricsRecorder metricsRecorder) {
        this.h2CSService = h2CSService;
        this.dataFetcher = dataFetcher;
        this.metricsRecorder = metricsRecorder;
    }

    @Override
    public void execute(Context context, PrismEventContext eventContext) throws PrismException {
        try {
            ProfileDTO profile = getProfile(eventContext);

            if (shouldAddUser(profile)) {

                Logg.d(TAG, "adding android user: %s", profile);

                //if the android user is not present on the device, add the user to the device
                h2CSService.addUserToTheDevice(profile.getCreatedBy());
            }
        } catch (ServiceError se) {

            // P-21202 is logged here as an un-enrolled or deleted profile. It is recorded as a
            // NOT_AUTHORIZED_PROFILE_ERROR metric but not rethrown, so the event counts as
            // handled.
            if (se.getSubCode().equals("P-21202")) {
                Logg.w(TAG, "User doesn't have access to profile. It seems that the requested profile is un-enrolled or deleted.", se);

                PrismMetricEvent prismMetricEvent = MetricEventCreator.create(
                        "AddChildUserFromDeviceExecutor.NOT_AUTHORIZED_PROFILE_ERROR");
                metricsRecorder.recordFailure(prismMetricEvent, se);
            } else{
                recordFailureAndThrowException(se);
            }
        } catch (Exception e) {
            recordFailureAndThrowException(e);
        }
    }

    /**
     * Logs the failure, records it under AddChildUserFromDeviceExecutor.ERROR and always throws,
     * so code after a call to this never runs.
     */
    private void recordFailureAndThrowException(Exception e) throws PrismException {
        Logg.wtf(TAG, "Error in adding android user on device: ", e);
        PrismMetricEvent prismMetricEvent = MetricEventCreator.create("AddChildUserFromDeviceExecutor.ERROR");
        metricsRecorder.recordFailure(prismMetricEvent, e);
        throw new PrismException(e);
    }

    /**
     * A profile that has a type but whose subtype is not CHILD is skipped. A missing profile type
     * counts as eligible, and a null subtype counts as not CHILD. After that, true means the
     * creator is missing: either getUser returned null or it threw H2CSGetUserException. Any found
     * user gives false.
     */
    private boolean shouldAddUser(ProfileDTO profile) throws InterruptedException, ExecutionException, TimeoutException {
        try {
            ProfileTypeDTO profileType = profile.getProfileType();
            if (profileType != null && !ProfileTypeDTO.Type.CHILD.equals(profileType.getSubType())) {
                return false;
            }

            AmazonUser amazonUser = h2CSService.getUser(profile.getCreatedBy());
            if (amazonUser == null) {
                return true;
            } else {
                return false;
            }

        } catch (H2CSGetUserException e) {
            Logg.i(TAG, "Android user: %s not found ", profile.getCreatedBy());
            return true;
        }
    }

    /**
     * Requests the event's profile by source, profile id, program and auth proof, with the final
     * false flag as it stands. A ServiceError from the fetch reaches execute's sub-code check.
     */
    private ProfileDTO getProfile(PrismEventContext eventContext) throws ServiceError {
        GetProfileRequestDTO getProfileRequestDTO = RequestUtils.createGetProfileRequestDTO(eventContext.getSource(),
                eventContext.getProfileId(),
                eventContext.getProgramName(),
                eventContext.getAuthProof(),
                false);
        return dataFetcher.getProfile(getProfileRequestDTO).getProfile();
    }
}
