/*
 * Runs remote configuration syncs and reacts to their outcome. sync asks RemoteConfigSyncKeeper
 * whether a sync may run; if not, it reports completion at once, otherwise it hands off to
 * triggerSync, which runs syncConfiguration on the shared TaskQueue. That method checks
 * connectivity, gets the manager from RemoteConfigManagerFactory and starts the manager's sync
 * with this object as the ConfigurationSyncCallback. Each of the four outcome callbacks records a
 * metric and moves the next allowed sync time forward, and the modified case also clears the app
 * configuration cache.
 */
package com.amazon.prism.android.service.configuration.synchronization;

import com.amazon.p11.spy.logging.Logg;
import com.amazon.prism.android.service.cloudservices.ServiceError;
import com.amazon.prism.android.service.cloudservices.SubErrorCodes;
import com.amazon.prism.android.service.configuration.AppConfiguration;
import com.amazon.prism.android.service.metrics.MetricEventCreator;
import com.amazon.prism.android.service.metrics.MetricsRecorder;
import com.amazon.prism.android.service.metrics.PrismMetricEvent;
import com.amazon.prism.android.service.network.NetworkManager;
import com.amazon.prism.android.service.utils.Clock;
import com.amazon.prismtaskqueue.TaskQueue;
import com.amazonaws.mobileconnectors.remoteconfiguration.Configuration;
import com.amazonaws.mobileconnectors.remoteconfiguration.ConfigurationSyncCallback;
import com.amazonaws.mobileconnectors.remoteconfiguration.RemoteConfigurationManager;
import com.amazonaws.mobileconnectors.remoteconfiguration.RemoteConfigurationManager$1;
import com.amazonaws.mobileconnectors.remoteconfiguration.internal.gear.Checks;

import java.util.Date;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class RemoteConfigSynchronizer implements ConfigurationSyncCallback {

    private static final String TAG = RemoteConfigSynchronizer.class.getSimpleName();

    private final NetworkManager networkManager;
    private final MetricsRecorder metricsRecorder;
    private final RemoteConfigSyncKeeper remoteConfigSyncKeeper;
    private final RemoteConfigManagerFactory remoteConfigurationManagerFactory;
    private final AppConfiguration appConfiguration;
    private final TaskQueue queue = TaskQueue.shared();

    public RemoteConfigSynchronizer(final NetworkManager networkManager,
                                    final MetricsRecorder metricsRecorder,
                                    final RemoteConfigSyncKeeper remoteConfigSyncKeeper,
                                    final RemoteConfigManagerFactory remoteConfigurationManagerFactory,
                                    final AppConfiguration appConfiguration) {
        this.networkManager = networkManager;
        this.metricsRecorder = metricsRecorder;
        this.remoteConfigSyncKeeper = remoteConfigSyncKeeper;
        this.remoteConfigurationManagerFactory = remoteConfigurationManagerFactory;
        this.appConfiguration = appConfiguration;
    }

    public void sync(final RemoteConfigSyncCallback callback) {
        // When a sync is not yet allowed, the callback runs synchronously on the caller's thread;
        // otherwise it runs later on the queue's thread.
        if (!remoteConfigSyncKeeper.isAllowedToSync()) {
            final Date currentDate = Clock.date();
            final Date nextSyncDate = Clock.date(remoteConfigSyncKeeper.getNextSyncTimeMilliseconds());
            Logg.d(TAG, "Sync not allowed. Current time: %s, next sync time: %s", currentDate, nextSyncDate);
            callback.onConfigurationSynced();
            return;
        }

        triggerSync(callback);
    }

    /**
     * Skips the keeper's time check, so a direct call syncs regardless of the stored next sync
     * time.
     */
    public void triggerSync(final RemoteConfigSyncCallback callback) {
        queue.enqueue(() -> {
            try {
                syncConfiguration();
            } catch (Exception e) {
                Logg.e(TAG, "Error syncing remote configuration", e);
                // Anything thrown by syncConfiguration is recorded as UNKNOWN and leaves the next
                // sync time unchanged, so the next sync call may retry.
                logFailureMetric("RemoteConfig.Sync.Error.UNKNOWN", e);
            } finally {
                // Runs in every case, but as soon as syncConfiguration returns, which is after the
                // manager's sync has been submitted and not after any outcome callback.
                callback.onConfigurationSynced();
            }
        });
    }

    private void syncConfiguration() {
        // The offline and null-manager aborts leave the next sync time unchanged, so a later sync
        // call is allowed to retry.
        if (!networkManager.isConnected()) {
            Logg.w(TAG, "Remote config sync aborted - device offline");
            logFailureMetric("RemoteConfig.Sync.Error.DEVICE_OFFLINE", new Exception("Remote config sync failed due to no network"));
            return;
        }
        // On first use this may block for up to five seconds while the manager is built.
        final RemoteConfigurationManager manager = remoteConfigurationManagerFactory.getManager();
        if (manager == null) {
            Logg.w(TAG, "Remote config sync aborted - remote config manager null");
            logFailureMetric("RemoteConfig.Sync.Error.CONFIG_MANAGER_NULL", new Exception("Remote config sync failed cause config manager is null"));
            return;
        }
        // Runs the manager's sync on its own single-thread executor, reporting back to this callback
        Checks.checkNotNull(this, "ConfigurationSyncCallback cannot be null");
        final ExecutorService service = Executors.newSingleThreadExecutor();
        service.submit(new RemoteConfigurationManager$1(manager, this));
        // shutdown lets the submitted task finish but accepts no more tasks, so the executor's
        // thread ends once the sync task completes.
        service.shutdown();
    }

    @Override
    public void onConfigurationModified(final Configuration configuration) {
        logSuccessMetric("RemoteConfig.Sync.Success.MODIFIED");
        Logg.d(TAG, "Configuration updated. Timestamp: %s", configuration.getTimestamp());
        // Only a modified configuration clears the cache; the unmodified case keeps it.
        appConfiguration.clearCache();
        remoteConfigSyncKeeper.updateNextSyncTimeMilliseconds();
    }

    @Override
    public void onConfigurationUnmodified(final Configuration configuration) {
        logSuccessMetric("RemoteConfig.Sync.Success.NOT_MODIFIED");
        Logg.d(TAG, "Configuration not modified. Timestamp: %s", configuration.getTimestamp());
        remoteConfigSyncKeeper.updateNextSyncTimeMilliseconds();
    }

    @Override
    public void onFailure(final Exception exception) {
        Logg.e(TAG, "Configuration failed to update", exception);
        logFailureMetric("RemoteConfig.Sync.Error.SERVICE", exception);
        // A service failure still moves the next sync time forward, so a retry waits a full period
        // instead of happening on the next sync call.
        remoteConfigSyncKeeper.updateNextSyncTimeMilliseconds();
    }

    @Override
    public void onThrottle(final long waitTimeInMilliseconds) {
        Logg.w(TAG, "Configuration update throttled by remote with prescribed wait time "
                + "in millis: " + waitTimeInMilliseconds);
        logFailureMetric("RemoteConfig.Sync.Error.THROTTLED", new Exception("Remote config sync failed due to throttling"));
        // The server's waitTimeInMilliseconds is only logged. The next sync time comes from the
        // keeper's own period, which is at least two hours.
        remoteConfigSyncKeeper.updateNextSyncTimeMilliseconds();
    }

    private void logSuccessMetric(final String reasonString) {
        final PrismMetricEvent metricEvent = MetricEventCreator
                .create(reasonString);
        metricsRecorder.recordSuccess(metricEvent);
    }

    private void logFailureMetric(final String reasonString, Exception e) {
        final PrismMetricEvent metricEvent = MetricEventCreator
                .create(reasonString);
        // Every failure is recorded with status 500 and the REMOTE_CONFIG_SYNC sub-code, so only
        // the reason string and the exception tell the causes apart.
        ServiceError error = new ServiceError(500, SubErrorCodes.REMOTE_CONFIG_SYNC, "Failed to sync remote configuration", e);
        metricsRecorder.recordFailure(metricEvent, error);
    }
}
