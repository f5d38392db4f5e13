/*
 * Prefetches Prism directed ids for the profiles an event touches. execute chooses the member
 * profiles from the event type: either one profile looked up by the event's profile id, or all
 * enrolled profiles. RequestUtils combines them with the configured authorized third-party
 * packages, and one getPrismDirectedId request goes through DataFetcher. Every failure, including
 * a ServiceError from the lookups, is recorded under one metric name and rethrown as
 * PrismException.
 */
package com.amazon.prism.android.service.event.executors;

import android.content.Context;

import com.amazon.prism.android.service.cloudservices.ServiceError;
import com.amazon.prism.android.service.configuration.AppConfiguration;
import com.amazon.prism.android.service.datafetcher.DataFetcher;
import com.amazon.prism.android.service.dtos.data.EnrolledProfileDTO;
import com.amazon.prism.android.service.dtos.request.GetProfileRequestDTO;
import com.amazon.prism.android.service.dtos.request.ListEnrolledProfilesRequestDTO;
import com.amazon.prism.android.service.event.PrismEventContext;
import com.amazon.prism.android.service.exceptions.PrismException;
import com.amazon.prism.android.service.metrics.MetricEventCreator;
import com.amazon.prism.android.service.metrics.MetricsRecorder;
import com.amazon.prism.android.service.metrics.PrismMetricEvent;
import com.amazon.prism.android.service.utils.RequestUtils;

import java.util.Collections;
import java.util.List;

/**
 * The Pre Fetch Prism Directed ID Executor is responsible for processing pre-fetch prism directed id
 * events by fetching the Prism Directed Id for the profiles affected by the event.
 */
public class PreFetchPrismDirectedIdExecutor implements EventExecutor {
    private DataFetcher dataFetcher;
    private MetricsRecorder metricsRecorder;
    private AppConfiguration appConfiguration;

    public PreFetchPrismDirectedIdExecutor(DataFetcher dataFetcher,
                                           MetricsRecorder metricsRecorder,
                                           AppConfiguration appConfiguration) {
        this.dataFetcher = dataFetcher;
        this.metricsRecorder = metricsRecorder;
        this.appConfiguration = appConfiguration;
    }

    @Override
    public void execute(final Context context, final PrismEventContext eventContext) throws PrismException {
        try {
            List<EnrolledProfileDTO> members;

            // Profile create and enroll events need only the single profile named in the event,
            // while a new device account needs every enrolled profile for the program. A null
            // event type makes the switch throw, which the catch wraps.
            switch (eventContext.getEventType()) {
                case CREATE_PROFILE:
                case ENROLL_PROFILE:
                case UPDATE_AND_ENROLL_PROFILE:
                    members = Collections.singletonList(getEnrolledProfileDTO(eventContext));
                    break;
                case DEVICE_ACCOUNT_ADDED:
                    members = getEnrolledProfiles(eventContext);
                    break;
                // Any other event type leaves the member list empty, yet the request below is
                // still built and sent.
                default:
                    members = Collections.emptyList();
            }

            // The returned value is not kept; the executor only triggers the fetch through
            // DataFetcher.
            dataFetcher.getPrismDirectedId(
                    RequestUtils.createGetPrismDirectedIdRequestDTO(
                            eventContext.getSource(),
                            eventContext.getAuthProof(),
                            false,
                            eventContext.getProgramName(),
                            RequestUtils.getPrismDirectedIdInputMembersList(
                                    appConfiguration.accessLinkProfileAuthorized3pPackages(),
                                    members
                            )
                    ));
        } catch (final Exception e) {
            final PrismMetricEvent prismMetricEvent =
                    MetricEventCreator.create("PreFetchPrismDirectedIdExecutor.ERROR");
            metricsRecorder.recordFailure(prismMetricEvent, e);
            throw new PrismException(e);
        }
    }

    /**
     * Looks up one profile by the event's profile id and program, and returns the profile inside
     * the response rather than the response itself.
     */
    private EnrolledProfileDTO getEnrolledProfileDTO(final PrismEventContext eventContext) throws ServiceError {
        final GetProfileRequestDTO getProfileRequestDTO =
                RequestUtils.createGetProfileRequestDTO(
                        eventContext.getSource(),
                        eventContext.getProfileId(),
                        eventContext.getProgramName(),
                        eventContext.getAuthProof(),
                        false);
        return dataFetcher.getProfile(getProfileRequestDTO).getProfile();
    }

    /**
     * Lists the enrolled profiles for the event's source, program and auth proof, returning the
     * profiles carried in the response.
     */
    private List<EnrolledProfileDTO> getEnrolledProfiles(final PrismEventContext eventContext) throws ServiceError {
        final ListEnrolledProfilesRequestDTO listEnrolledProfilesRequestDTO =
                RequestUtils.createListEnrolledProfilesRequestDTO(
                        eventContext.getSource(),
                        eventContext.getProgramName(),
                        eventContext.getAuthProof(),
                        false);
        return dataFetcher.listEnrolledProfiles(listEnrolledProfilesRequestDTO).getProfiles();
    }
}
