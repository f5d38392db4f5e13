/*
 * Repairs the active profile for the event's program. It reads the current active profile from
 * AmazonProfileService and fetches the enrolled profiles through DataFetcher. When the active
 * profile is missing or not in that list, it asks MapService to switch the device account's actor
 * to the enrolled profile marked default; an already enrolled active profile is left unchanged.
 * Failures are counted under one metric name and surface as PrismException.
 */
package com.amazon.prism.android.service.event.executors;

import android.content.Context;

import com.amazon.android.amazonprofile.Profile;
import com.amazon.prism.android.service.cloudservices.ServiceError;
import com.amazon.prism.android.service.datafetcher.DataFetcher;
import com.amazon.prism.android.service.dtos.data.EnrolledProfileDTO;
import com.amazon.prism.android.service.dtos.data.ProfileTypeDTO;
import com.amazon.prism.android.service.dtos.request.ListEnrolledProfilesRequestDTO;
import com.amazon.prism.android.service.event.PrismEventContext;
import com.amazon.prism.android.service.exceptions.DefaultProfileNotPresentException;
import com.amazon.prism.android.service.exceptions.PrismException;
import com.amazon.prism.android.service.metrics.MetricEventCreator;
import com.amazon.prism.android.service.metrics.MetricsRecorder;
import com.amazon.prism.android.service.metrics.PrismMetricEvent;
import com.amazon.prism.android.service.serviceclients.AmazonProfileService;
import com.amazon.prism.android.service.serviceclients.MapService;
import com.amazon.prism.android.service.utils.RequestUtils;

import java.util.List;
import java.util.Objects;

/**
 * The Fix Active Profile Executor is responsible for processing fix active profile events. If the
 * active profile is missing or not enrolled, it switches to the default enrolled profile.
 */
public class FixActiveProfileExecutor implements EventExecutor {
    private MapService mapService;
    private AmazonProfileService amazonProfileService;
    private MetricsRecorder metricsRecorder;
    private DataFetcher dataFetcher;

    public FixActiveProfileExecutor(
            MapService mapService,
            AmazonProfileService amazonProfileService,
            MetricsRecorder metricsRecorder,
            DataFetcher dataFetcher) {
        this.mapService = mapService;
        this.amazonProfileService = amazonProfileService;
        this.metricsRecorder = metricsRecorder;
        this.dataFetcher = dataFetcher;
    }

    @Override
    public void execute(final Context context, final PrismEventContext eventContext) throws PrismException {
        try {
            final Profile activeProfile =
                    amazonProfileService.getActiveProfile(eventContext.getProgramName());
            // Enrolled profiles are fetched on every run, before the check, so a fetch failure
            // aborts execute even when the active profile turns out to be fine.
            List<EnrolledProfileDTO> enrolledProfiles = getEnrolledProfiles(eventContext);

            // The null check comes first, so getProfileId is never called on a missing profile.
            if (activeProfile == null || !isEnrolledProfile(activeProfile.getProfileId(), enrolledProfiles)) {
                final EnrolledProfileDTO prismDefaultProfile =
                        getDefaultProfile(enrolledProfiles);

                // The switch uses the device account id, the program, the profile type mapped from
                // the default profile's subtype, and the default profile's id.
                mapService.switchActor(
                        mapService.getDeviceAccountId(),
                        eventContext.getProgramName(),
                        getMapProfileType(Objects.requireNonNull(prismDefaultProfile).getProfileType().getSubType()),
                        prismDefaultProfile.getProfileId());
            }
        } catch (final PrismException e) {
            recordFailure(e);
            throw e;
        } catch (final Exception e) {
            recordFailure(e);
            throw new PrismException(e);
        }
    }

    /**
     * CHILD maps to "PERSON.CHILD"; every other subtype falls through to "PERSON.ADULT". A null
     * subtype makes the switch throw NullPointerException, which execute wraps.
     */
    private String getMapProfileType(final ProfileTypeDTO.Type profileType) {
        switch (profileType) {
            case CHILD:
                return "PERSON.CHILD";
            default:
                return "PERSON.ADULT";
        }
    }

    /**
     * Linear scan that stops at the first matching id. An empty list yields false, and a null
     * profileId throws.
     */
    private boolean isEnrolledProfile(final String profileId, final List<EnrolledProfileDTO> enrolledProfiles) {
        boolean isProfileEnrolled = false;
        for (EnrolledProfileDTO enrolledProfile : enrolledProfiles) {
            if (profileId.equals(enrolledProfile.getProfileId())) {
                isProfileEnrolled = true;
                break;
            }
        }
        return isProfileEnrolled;
    }

    /**
     * Returns the first profile flagged as default, so if several are flagged the list order
     * decides. An empty list, or one with no default, throws.
     */
    private EnrolledProfileDTO getDefaultProfile(final List<EnrolledProfileDTO> enrolledProfiles) throws DefaultProfileNotPresentException {
        for (EnrolledProfileDTO enrolledProfile : enrolledProfiles) {
            if (enrolledProfile.isDefaultProfile()) {
                return enrolledProfile;
            }
        }
        throw new DefaultProfileNotPresentException("Default profile not present in list of enrolled profiles.");
    }

    /**
     * Builds the list request from the event's source, program and auth proof, with the same
     * trailing false used by PreFetchPrismDirectedIdExecutor.
     */
    private List<EnrolledProfileDTO> getEnrolledProfiles(PrismEventContext eventContext) throws ServiceError {
        final ListEnrolledProfilesRequestDTO listEnrolledProfilesRequestDTO =
                RequestUtils.createListEnrolledProfilesRequestDTO(
                        eventContext.getSource(),
                        eventContext.getProgramName(),
                        eventContext.getAuthProof(),
                        false);
        return dataFetcher.listEnrolledProfiles(listEnrolledProfilesRequestDTO).getProfiles();
    }

    /**
     * Shared by both catch branches of execute, so every failure is counted once under the same
     * name.
     */
    private void recordFailure(final Exception e) {
        final PrismMetricEvent prismMetricEvent =
                MetricEventCreator.create("FixActiveProfileExecutor.ERROR");
        metricsRecorder.recordFailure(prismMetricEvent, e);
    }
}
