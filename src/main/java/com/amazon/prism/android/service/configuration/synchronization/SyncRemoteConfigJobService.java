/*
 * JobService that the platform runs for the periodic sync job. onCreate injects lazy dependencies,
 * and onStartJob hands the work to a shared TaskQueue and reports the job as still running. sync
 * either skips an unregistered device or starts a timed sync through RemoteConfigSynchronizer.
 * Each path it takes asks for no retry; thrown errors are recorded as metrics.
 */
package com.amazon.prism.android.service.configuration.synchronization;

import android.app.job.JobParameters;
import android.app.job.JobService;

import com.amazon.p11.spy.logging.Logg;
import com.amazon.prism.android.service.Deps;
import com.amazon.prism.android.service.cloudservices.ServiceError;
import com.amazon.prism.android.service.cloudservices.SubErrorCodes;
import com.amazon.prism.android.service.metrics.MetricEventCreator;
import com.amazon.prism.android.service.metrics.MetricsRecorder;
import com.amazon.prism.android.service.metrics.PrismMetricEvent;
import com.amazon.prism.android.service.serviceclients.MapService;
import com.amazon.prismtaskqueue.TaskQueue;

import dagger.Lazy;

import javax.inject.Inject;

public class SyncRemoteConfigJobService extends JobService {
    private static final String TAG = "SyncRemoteConfigJobService";

    /**
     * Lazy wrappers delay building these dependencies until sync first needs them; each returns
     * the same instance on later calls.
     */
    @Inject
    Lazy<RemoteConfigSynchronizer> remoteConfigSynchronizerLazy;

    @Inject
    Lazy<MapService> mapServiceLazy;

    @Inject
    Lazy<MetricsRecorder> metricsRecorderLazy;

    /**
     * sync runs through this queue rather than inside onStartJob, which the platform calls on the
     * main thread.
     */
    final TaskQueue taskQueue = TaskQueue.shared();

    @Override
    public void onCreate() {
        // Injection must finish here because onStartJob and sync read the lazy fields.
        Deps.initialize(this, getContentResolver()).inject(this);
        Logg.i(TAG, "Sync service initialized");
    }

    @Override
    public boolean onStartJob(final JobParameters params) {
        taskQueue.execute(new Runnable() {
            @Override
            public void run() {
                sync(params);
            }
        });

        // Returning true tells the platform the work goes on elsewhere, so the job stays active
        // until jobFinished is called.
        return true;
    }

    public void sync(final JobParameters params) {
        try {
            // If device is not registered, job skipped successfully
            if (!mapServiceLazy.get().isDeviceRegistered()) {
                Logg.i(TAG, "Skipping remote config sync since the device is not registered");
                logSuccess(
                        MetricEventCreator.create("RemoteConfig.Sync.Job.SKIPPED"));
                jobFinished(params, false);
                return;
            }

            final PrismMetricEvent event =
                    MetricEventCreator.create("RemoteConfig.Sync.Job.SUCCESS");
            Logg.i(TAG, "Remote config sync job started");
            // The timer runs from here until the callback, so the SUCCESS event's duration covers
            // the synchronizer's whole run.
            event.startTimer();
            remoteConfigSynchronizerLazy.get().sync(new RemoteConfigSyncCallback() {
                @Override
                public void onConfigurationSynced() {
                    logSuccess(event);
                    Logg.i(TAG, "Remote config sync job processed");
                    // The job is finished only inside this callback; false asks for no retry,
                    // leaving the next run to the periodic schedule.
                    jobFinished(params, false);
                }
            });
        } catch (Exception e) {
            // Catches exceptions raised by the registration check or while starting the sync; the
            // job is still finished without a retry.
            logError(e);
            Logg.wtf(TAG, "Error syncing remote configuration", e);
            jobFinished(params, false);
        }
    }

    private void logSuccess(final PrismMetricEvent event) {
        event.stopTimer();
        metricsRecorderLazy.get().recordSuccess(event);
    }

    private void logError(final Exception e) {
        final PrismMetricEvent event =
                MetricEventCreator.create("RemoteConfig.Sync.Job.ERROR");
        final ServiceError error = new ServiceError(500,
                SubErrorCodes.JOB_EXECUTION,
                "Failed to execute sync remote configuration service job", e);
        metricsRecorderLazy.get().recordFailure(event, error);
    }

    /**
     * The platform calls this when it stops the job before jobFinished, for example when the
     * network constraint is lost; work already queued is not cancelled here.
     */
    @Override
    public boolean onStopJob(final JobParameters params) {
        // Let the job retry
        return true;
    }
}
