/*
 * Refreshes the profile count that AmazonProfileService holds for the event's program. It lists
 * the enrolled profiles through DataFetcher and reports how many there are. Failures from either
 * step are recorded as a metric and rethrown as PrismException.
 */
package com.amazon.prism.android.service.event.executors;

import android.content.Context;

import com.amazon.prism.android.service.cloudservices.ServiceError;
import com.amazon.prism.android.service.datafetcher.DataFetcher;
import com.amazon.prism.android.service.dtos.data.EnrolledProfileDTO;
import com.amazon.prism.android.service.dtos.request.ListEnrolledProfilesRequestDTO;
import com.amazon.prism.android.service.event.PrismEventContext;
import com.amazon.prism.android.service.exceptions.PrismException;
import com.amazon.prism.android.service.metrics.MetricEventCreator;
import com.amazon.prism.android.service.metrics.MetricsRecorder;
import com.amazon.prism.android.service.metrics.PrismMetricEvent;
import com.amazon.prism.android.service.serviceclients.AmazonProfileService;
import com.amazon.prism.android.service.utils.RequestUtils;

import java.util.List;

public class APSUpdateCountExecutor implements EventExecutor {
    private DataFetcher dataFetcher;
    private AmazonProfileService amazonProfileService;
    private MetricsRecorder metricsRecorder;

    public APSUpdateCountExecutor(final DataFetcher dataFetcher, final AmazonProfileService amazonProfileService, final MetricsRecorder metricsRecorder) {
        this.dataFetcher = dataFetcher;
        this.amazonProfileService = amazonProfileService;
        this.metricsRecorder = metricsRecorder;
    }

    @Override
    public void execute(Context context, PrismEventContext eventContext) throws PrismException {
        try {
            List<EnrolledProfileDTO> enrolledProfiles = getEnrolledProfiles(eventContext);
            amazonProfileService.updateProfileCount(eventContext.getProgramName(), enrolledProfiles.size());
        } catch (Exception e) {
            PrismMetricEvent prismMetricEvent = MetricEventCreator.create("APSUpdateCountExecutor.ERROR");
            metricsRecorder.recordFailure(prismMetricEvent, e);
            throw new PrismException(e);
        }
    }

    /**
     * Builds the list request from the context's source, program name and auth proof, and passes
     * the final false flag as it stands. A ServiceError from the fetch passes straight up to
     * execute.
     */
    private List<EnrolledProfileDTO> getEnrolledProfiles(PrismEventContext eventContext) throws ServiceError {
        ListEnrolledProfilesRequestDTO request = RequestUtils.createListEnrolledProfilesRequestDTO(eventContext.getSource(),
                eventContext.getProgramName(),
                eventContext.getAuthProof(),
                false);
        return dataFetcher.listEnrolledProfiles(request).getProfiles();
    }
}
