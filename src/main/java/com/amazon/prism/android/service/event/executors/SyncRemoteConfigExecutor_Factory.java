/*
 * Dagger factory that builds a new SyncRemoteConfigExecutor on each get, using the
 * RemoteConfigSynchronizer and MetricsRecorder providers.
 */
package com.amazon.prism.android.service.event.executors;

import com.amazon.prism.android.service.configuration.synchronization.RemoteConfigSynchronizer;
import com.amazon.prism.android.service.metrics.MetricsRecorder;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SyncRemoteConfigExecutor_Factory implements Factory<SyncRemoteConfigExecutor> {
    private final Provider<RemoteConfigSynchronizer> remoteConfigSynchronizerProvider;
    private final Provider<MetricsRecorder> metricsRecorderProvider;

    public SyncRemoteConfigExecutor_Factory(Provider<RemoteConfigSynchronizer> remoteConfigSynchronizerProvider, Provider<MetricsRecorder> metricsRecorderProvider) {
        this.remoteConfigSynchronizerProvider = remoteConfigSynchronizerProvider;
        this.metricsRecorderProvider = metricsRecorderProvider;
    }

    @Override
    public SyncRemoteConfigExecutor get() {
        // The providers are resolved on every call, so each executor receives whatever instances
        // the providers hand out at that time.
        return new SyncRemoteConfigExecutor(remoteConfigSynchronizerProvider.get(), metricsRecorderProvider.get());
    }

    /**
     * Static creator that captures the providers without calling them; resolution waits until get.
     */
    public static Factory<SyncRemoteConfigExecutor> create(Provider<RemoteConfigSynchronizer> remoteConfigSynchronizerProvider, Provider<MetricsRecorder> metricsRecorderProvider) {
        return new SyncRemoteConfigExecutor_Factory(remoteConfigSynchronizerProvider, metricsRecorderProvider);
    }
}
