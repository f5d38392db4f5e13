/*
 * Schedules a periodic remote-configuration sync job with the platform JobScheduler once the
 * device has booted, and records a metric saying whether scheduling worked. onBootCompleted is the
 * only entry point: it calls schedule, which builds a JobInfo naming SyncRemoteConfigJobService,
 * submits it, and then logs and records a success or failure event. The job is built as not
 * persisted, so it does not survive a reboot and is set up again on each boot by this listener.
 */
package com.amazon.prism.android.service.configuration.synchronization;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;

import com.amazon.p11.spy.logging.Logg;
import com.amazon.prism.android.service.cloudservices.ServiceError;
import com.amazon.prism.android.service.cloudservices.SubErrorCodes;
import com.amazon.prism.android.service.configuration.AppConfiguration;
import com.amazon.prism.android.service.jobscheduler.EnqueueJob;
import com.amazon.prism.android.service.lifecycle.device.boot.OnBootCompletedListener;
import com.amazon.prism.android.service.metrics.MetricEventCreator;
import com.amazon.prism.android.service.metrics.MetricsRecorder;
import com.amazon.prism.android.service.metrics.PrismMetricEvent;

import javax.inject.Inject;

public class SyncRemoteConfigJobScheduler implements OnBootCompletedListener {
    private static final String TAG = "SyncRemoteConfigJobScheduler";
    /**
     * The job's repeat interval is tied to the keeper's minimum sync period, so changing that
     * constant changes how often this job runs.
     */
    private static final long JOB_PERIOD_MILLISECONDS = RemoteConfigSyncKeeper.MINIMUM_SYNC_PERIOD_MILLISECONDS;
    private final AppConfiguration mConfiguration;
    private final MetricsRecorder mMetricsRecorder;
    private final JobScheduler mJobScheduler;

    /**
     * Default constructor for sync remote configuration scheduler.
     *
     * @param configuration   The app configuration
     * @param metricsRecorder The service metrics client
     * @param jobScheduler    The job scheduler client
     */
    @Inject
    public SyncRemoteConfigJobScheduler(final AppConfiguration configuration,
            final MetricsRecorder metricsRecorder,
            final JobScheduler jobScheduler) {
        mConfiguration = configuration;
        mMetricsRecorder = metricsRecorder;
        mJobScheduler = jobScheduler;
    }

    @Override
    public void onBootCompleted(Context context) {
        schedule(context);
    }

    /**
     * Builds a job that needs any network connection and runs periodically; whether it also waits
     * for the device to be idle comes from the app configuration at call time.
     */
    private void schedule(final Context context) {
        ComponentName serviceName = new ComponentName(context, SyncRemoteConfigJobService.class);

        // JobScheduler identifies this job by its id. Scheduling with the same id replaces the
        // pending job instead of adding a second one, so no other job in the app may use this id.
        JobInfo jobInfo =
                new JobInfo.Builder(EnqueueJob.SYNC_REMOTE_CONFIGURATION_JOB_ID, serviceName)
                        .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
                        .setPeriodic(JOB_PERIOD_MILLISECONDS)
                        .setPersisted(false)
                        .setRequiresDeviceIdle(mConfiguration.syncRequireDeviceIdle())
                        .build();

        // schedule returns either RESULT_SUCCESS or RESULT_FAILURE, so any result other than
        // failure is treated as success here.
        if (mJobScheduler.schedule(jobInfo) == JobScheduler.RESULT_FAILURE) {
            Logg.e(TAG, "Unable to schedule sync remote configuration job %s", jobInfo);
            logError();
        } else {
            Logg.d(TAG, "Sync remote configuration job scheduled successfully with info: %s",
                    jobInfo);
            logSuccess();
        }
    }

    /**
     * The platform reports only a result code, so a placeholder exception is built to satisfy
     * ServiceError; the failure is recorded with status 500 and the job-scheduling sub-code.
     */
    private void logError() {
        final PrismMetricEvent event =
                MetricEventCreator.create("RemoteConfig.Sync.Schedule.ERROR");
        final ServiceError error = new ServiceError(500,
                SubErrorCodes.JOB_SCHEDULING,
                "Failed to schedule remote config sync job",
                new Exception("Job scheduling failure"));
        mMetricsRecorder.recordFailure(event, error);
    }

    /**
     * Success is recorded without starting or stopping a timer, so this event carries no duration.
     */
    private void logSuccess() {
        final PrismMetricEvent event =
                MetricEventCreator.create("RemoteConfig.Sync.Schedule.SUCCESS");
        mMetricsRecorder.recordSuccess(event);
    }
}
