/*
 * Runs each executor chosen for an event's type in order, retrying an executor while its
 * PrismException is marked retryable, then tells the profile service that profile sync has
 * completed. A failure that is not retried is logged and recorded as a metric. By default it is
 * then rethrown, which skips the remaining executors and the sync notice; after
 * setStopExecutionOnError(false), processing moves on to the next executor instead.
 */
package com.amazon.prism.android.service.event;

import android.content.Context;

import com.amazon.p11.spy.logging.Logg;
import com.amazon.prism.android.service.event.executors.EventExecutor;
import com.amazon.prism.android.service.exceptions.PrismException;
import com.amazon.prism.android.service.metrics.MetricEventCreator;
import com.amazon.prism.android.service.metrics.MetricsRecorder;
import com.amazon.prism.android.service.metrics.PrismMetricEvent;
import com.amazon.prism.android.service.serviceclients.AmazonProfileService;

public class EventProcessor {

    private static final String TAG = "EventProcessor";
    /**
     * The retry counter starts at this value and counts down to zero, so an executor gets up to
     * DEFAULT_RETRIES + 1 attempts, four in all, with no wait between them.
     */
    private static final int DEFAULT_RETRIES = 3;

    private EventExecutorsFactory eventEventExecutorsFactory;
    private MetricsRecorder metricsRecorder;
    /**
     * Set to true in the constructor; only setStopExecutionOnError changes it.
     */
    private boolean stopExecutionOnError;
    private AmazonProfileService amazonProfileService;

    public EventProcessor(EventExecutorsFactory eventEventExecutorsFactory,
                          MetricsRecorder metricsRecorder,
                          AmazonProfileService amazonProfileService){
        this.eventEventExecutorsFactory = eventEventExecutorsFactory;
        this.metricsRecorder = metricsRecorder;
        this.stopExecutionOnError = true;
        this.amazonProfileService = amazonProfileService;
    }

    public void process(Context context, PrismEventContext eventContext) throws PrismException{
        EventType eventType = eventContext.getEventType();

        for (EventExecutor executor : eventEventExecutorsFactory.getEventExecutors(eventType)) {
            String executorName = executor.getClass().getName();

            Logg.i(TAG, "Starting executor: %s for event: %s", executorName, eventType);
            for (int retries = DEFAULT_RETRIES; retries >= 0; retries--) {
                try {
                    executor.execute(context, eventContext);
                    Logg.i(TAG, "Successfully completed executor: %s for event: %s", executorName,
                            eventType);
                    break;
                } catch (PrismException exception) {
                    // A non-retryable exception is final on its first attempt. A retryable one is
                    // retried until retries reaches 0: failures at 3, 2 and 1 continue, and the
                    // failure at 0 is logged. Exceptions other than PrismException are not caught
                    // here and leave process at once.
                    if (exception.isRetryable() && retries != 0) {
                        continue;
                    }

                    Logg.w(TAG, "Error thrown in executor: %s for event: %s, Error: %s",
                            executorName, eventType, exception);

                    // for metrics
                    logErrorMetric(exception, executorName);

                    // Rethrowing ends process before any later executor and before the profile
                    // sync update, while break only ends the attempts for this executor.
                    if (stopExecutionOnError) {
                        throw exception;
                    } else {
                        // stop here
                        break;
                    }
                }
            }
        }
        // Reached only when no executor exception escaped, including when the chosen executor list
        // is empty.
        updateAPSProfileSyncCompleted(eventContext);

    }

    public void setStopExecutionOnError(boolean stopExecutionOnError) {
        this.stopExecutionOnError = stopExecutionOnError;
    }

    private void logErrorMetric(Exception e, String executorName) {
        // The executor's class name goes into the metric so failures can be told apart by
        // executor.
        PrismMetricEvent metricEvent = MetricEventCreator.create("EventProcessor.EventExecutor.ERROR");
        metricEvent.addString("prismEventExecutor", executorName);
        metricsRecorder.recordFailure(metricEvent, e);
    }

    /**
     * Public, so it can be called without running any executors. Exceptions from profileSyncUpdate
     * are reported through the metric and log below rather than thrown to the caller.
     */
    public void updateAPSProfileSyncCompleted(PrismEventContext eventContext) {
        EventType eventType = eventContext.getEventType();
        try {
            amazonProfileService.profileSyncUpdate();
            Logg.i(TAG, "Successfully completed profile sync update for event: %s", eventType);
        } catch (Exception e) {
            // failures are recorded and logged, not propagated
            PrismMetricEvent metricEvent = MetricEventCreator.create("APSProfileSyncUpdateExecutor.ERROR");
            metricsRecorder.recordFailure(metricEvent, e);
            Logg.w(TAG, "Error thrown while updating the profile sync to APS :%s , exception : %s",
                    eventType, e);
        }
    }

}
