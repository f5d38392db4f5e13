/*
 * Dagger factory for RemoteConfigSynchronizer. It keeps one provider per constructor argument. On
 * each get() it resolves all five and builds a new synchronizer, while create() wraps the
 * providers without resolving them.
 */
package com.amazon.prism.android.service.configuration.synchronization;

import com.amazon.prism.android.service.configuration.AppConfiguration;
import com.amazon.prism.android.service.metrics.MetricsRecorder;
import com.amazon.prism.android.service.network.NetworkManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RemoteConfigSynchronizer_Factory implements Factory<RemoteConfigSynchronizer> {
  private final Provider<NetworkManager> networkManagerProvider;

  private final Provider<MetricsRecorder> metricsRecorderProvider;

  private final Provider<RemoteConfigSyncKeeper> remoteConfigSyncKeeperProvider;

  private final Provider<RemoteConfigManagerFactory> remoteConfigurationManagerFactoryProvider;

  private final Provider<AppConfiguration> appConfigurationProvider;

  public RemoteConfigSynchronizer_Factory(Provider<NetworkManager> networkManagerProvider,
      Provider<MetricsRecorder> metricsRecorderProvider,
      Provider<RemoteConfigSyncKeeper> remoteConfigSyncKeeperProvider,
      Provider<RemoteConfigManagerFactory> remoteConfigurationManagerFactoryProvider,
      Provider<AppConfiguration> appConfigurationProvider) {
    this.networkManagerProvider = networkManagerProvider;
    this.metricsRecorderProvider = metricsRecorderProvider;
    this.remoteConfigSyncKeeperProvider = remoteConfigSyncKeeperProvider;
    this.remoteConfigurationManagerFactoryProvider = remoteConfigurationManagerFactoryProvider;
    this.appConfigurationProvider = appConfigurationProvider;
  }

  @Override
  public RemoteConfigSynchronizer get() {
    // Providers are queried in constructor order. Resolving RemoteConfigManagerFactory here does
    // not build the remote configuration manager, which happens only on the first getManager call
    // during a sync.
    return new RemoteConfigSynchronizer(networkManagerProvider.get(), metricsRecorderProvider.get(), remoteConfigSyncKeeperProvider.get(), remoteConfigurationManagerFactoryProvider.get(), appConfigurationProvider.get());
  }

  /**
   * Static counterpart of the constructor, which stores the five providers as given.
   */
  public static Factory<RemoteConfigSynchronizer> create(
      Provider<NetworkManager> networkManagerProvider,
      Provider<MetricsRecorder> metricsRecorderProvider,
      Provider<RemoteConfigSyncKeeper> remoteConfigSyncKeeperProvider,
      Provider<RemoteConfigManagerFactory> remoteConfigurationManagerFactoryProvider,
      Provider<AppConfiguration> appConfigurationProvider) {
    return new RemoteConfigSynchronizer_Factory(networkManagerProvider, metricsRecorderProvider, remoteConfigSyncKeeperProvider, remoteConfigurationManagerFactoryProvider, appConfigurationProvider);
  }
}
