/*
 * Platform job service that runs when the network-connected job's constraint is met. It injects
 * its dependencies at creation. For each job it posts work to the shared task queue, which
 * initializes logging and asks NetworkStateChangedHandler to process the event. The handler's
 * callback decides the outcome: success records a timed metric and finishes without rescheduling,
 * while failure records an error and asks for a reschedule.
 */
package com.amazon.prism.android.service.lifecycle.device.network;

import android.app.job.JobParameters;
import android.app.job.JobService;

import com.amazon.p11.spy.logging.Logg;
import com.amazon.prism.android.service.Deps;
import com.amazon.prism.android.service.LoggInitializer;
import com.amazon.prism.android.service.metrics.MetricEventCreator;
import com.amazon.prism.android.service.metrics.MetricsRecorder;
import com.amazon.prism.android.service.metrics.PrismMetricEvent;
import com.amazon.prismtaskqueue.TaskQueue;

import dagger.Lazy;

import javax.inject.Inject;

/**
 * {@code JobService} implementation that notifies the event handler with the network connected event.
 */
public class NetworkConnectedJobService extends JobService {
    private static final String TAG = NetworkConnectedJobService.class.getSimpleName();

    @Inject Lazy<NetworkStateChangedHandler> networkStateChangedHandlerLazy;
    @Inject Lazy<MetricsRecorder> metricsRecorderLazy;
    TaskQueue queue;


    public NetworkConnectedJobService() {
        queue = TaskQueue.shared();
    }

    @Override
    public void onCreate() {
        // Injection in onCreate fills both Lazy fields before onStartJob runs; their values are
        // built on first get.
        final Deps dependencies = Deps.initialize(this, this.getContentResolver());
        dependencies.inject(this);
        Logg.i(TAG, "Network Connected Service created");
    }

    @Override
    public boolean onStartJob(final JobParameters jobParameters) {
        queue.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    LoggInitializer.initialize();
                } catch (final Exception e) {
                    Logg.wtf(TAG, "Initialisation failed", e);
                    // A failed logging setup finishes the job with no reschedule.
                    jobFinished(jobParameters, false);
                    return;
                }

                try {
                    // The timer starts before the handler is invoked and stops in logSuccess, so
                    // the metric spans the handler's queued work up to its success callback.
                    final PrismMetricEvent e = MetricEventCreator.create("Network.Connected.Job.SUCCESS");
                    e.startTimer();
                    networkStateChangedHandlerLazy.get().handleNetworkConnectedEvent(new HandleNetworkStateChangedCallback() {
                        @Override
                        public void onSuccess() {
                            logSuccess(e);
                            Logg.i(TAG, "Successfully handled network connected event");
                            jobFinished(jobParameters, false);
                        }

                        @Override
                        public void onFailure(Exception error) {
                            Logg.wtf(TAG, "Error in handling network connected event", error);
                            logError(error);
                            // Passing true asks the scheduler to run the job again later.
                            jobFinished(jobParameters, true);
                        }
                    });
                    return;
                } catch (final Exception e) {
                    Logg.wtf(TAG, "Error executing network connected event job", e);
                    logError(e);
                    jobFinished(jobParameters, false);
                    return;
                }
            }
        });
        // Returning true tells the system the work continues on another thread, so every path in
        // the runnable must end in jobFinished.
        return true;
    }

    @Override
    public boolean onStopJob(final JobParameters params) {
        // The null check covers a stop that arrives before injection has set the field.
        if ((metricsRecorderLazy != null) && (metricsRecorderLazy.get() != null)) {
            final PrismMetricEvent event = MetricEventCreator.create("Network.Connected.Job.STOP");
            metricsRecorderLazy.get().recordSuccess(event);
        }
        // Return true so the job is rescheduled.
        return true;
    }

    private void logSuccess(final PrismMetricEvent event) {
        event.stopTimer();
        metricsRecorderLazy.get().recordSuccess(event);
    }

    private void logError(final Exception e) {
        final PrismMetricEvent event = MetricEventCreator.create("Network.Connected.Job.ERROR");
        metricsRecorderLazy.get().recordFailure(event, e);
    }


}
