/*
 * Boot listener that asks the platform JobScheduler to run NetworkConnectedJobService once any
 * network is available. The job uses the fixed NETWORK_CONNECTED_EVENT_JOB_ID and is not
 * persisted. The scheduling outcome is logged and recorded as either a success or a failure
 * metric.
 */
package com.amazon.prism.android.service.lifecycle.device.network;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;

import com.amazon.p11.spy.logging.Logg;
import com.amazon.prism.android.service.jobscheduler.EnqueueJob;
import com.amazon.prism.android.service.lifecycle.device.boot.OnBootCompletedListener;
import com.amazon.prism.android.service.metrics.MetricEventCreator;
import com.amazon.prism.android.service.metrics.MetricsRecorder;
import com.amazon.prism.android.service.metrics.PrismMetricEvent;

/**
 * Register for a job that should be invoked when the network is connected.
 */
public class NetworkConnectedJobScheduler implements OnBootCompletedListener {

    private static final String TAG = NetworkConnectedJobScheduler.class.getSimpleName();

    private final JobScheduler jobScheduler;
    private final MetricsRecorder metricsRecorder;

    public NetworkConnectedJobScheduler(final JobScheduler jobScheduler,
                                        final MetricsRecorder metricsRecorder) {
        this.jobScheduler = jobScheduler;
        this.metricsRecorder = metricsRecorder;
    }

    @Override
    public void onBootCompleted(Context context) {
        schedule(context);
    }

    private void schedule(Context context) {
        Logg.i(TAG, "Scheduling job to react to a network connected event");
        final ComponentName serviceComponent = new ComponentName(context, NetworkConnectedJobService.class);
        // Scheduling again with the same job id replaces any pending job with that id, so repeated
        // boots keep a single job.
        final JobInfo info = new JobInfo.Builder(EnqueueJob.NETWORK_CONNECTED_EVENT_JOB_ID, serviceComponent)
                .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
                .setPersisted(false)
                .build();
        final int result = jobScheduler.schedule(info);
        // JobScheduler.schedule returns RESULT_SUCCESS or RESULT_FAILURE; any result other than
        // failure is treated as success.
        if (result == JobScheduler.RESULT_FAILURE) {
            Logg.e(TAG, "Unable to schedule network connected job: %s", info);
            logError(info);
        } else {
            Logg.d(TAG, "Network connected job scheduled successfully with info: %s", info);
            logSuccess();
        }
    }

    private void logError(JobInfo info) {
        final PrismMetricEvent event = MetricEventCreator.create("NetworkConnected.Schedule.ERROR");
        // The JobInfo's string form goes into the exception message, so the failure metric shows
        // which job could not be scheduled.
        metricsRecorder.recordFailure(event, new Exception("Unable to schedule network connected job: " + info));
    }

    private void logSuccess() {
        final PrismMetricEvent event = MetricEventCreator.create("NetworkConnected.Schedule.SUCCESS");
        metricsRecorder.recordSuccess(event);
    }
}
