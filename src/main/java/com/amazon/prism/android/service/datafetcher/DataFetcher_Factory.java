/*
 * Supplies DataFetcher instances for Dagger by holding one Provider per constructor argument and
 * asking each provider for a value only when an instance is requested, so dependency resolution is
 * deferred until get() runs.
 */
package com.amazon.prism.android.service.datafetcher;

import com.amazon.prism.android.service.cloudservices.PrismDiscoveryServiceClient;
import com.amazon.prism.android.service.cloudservices.PrismManagementServiceClient;
import com.amazon.prism.android.service.metrics.MetricsRecorder;
import com.amazon.prism.android.service.network.NetworkManager;
import com.amazon.prism.android.service.utils.HeadersUtil;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DataFetcher_Factory implements Factory<DataFetcher> {
  /**
   * The six provider fields mirror DataFetcher's constructor parameters one to one; get() passes
   * their values in this same order, so adding or reordering a DataFetcher dependency means
   * changing this field list, both constructors' parameter lists and the call in get() together.
   */
  private final Provider<PrismDiscoveryServiceClient> prismDiscoveryServiceClientProvider;

  private final Provider<PrismManagementServiceClient> prismManagementServiceClientProvider;

  private final Provider<LocalStorageManager> localStorageManagerProvider;

  private final Provider<NetworkManager> networkManagerProvider;

  private final Provider<MetricsRecorder> metricsRecorderProvider;

  private final Provider<HeadersUtil> headersUtilProvider;

  /**
   * Only stores the providers and calls none of them, so building the factory resolves no
   * dependencies.
   */
  public DataFetcher_Factory(
      Provider<PrismDiscoveryServiceClient> prismDiscoveryServiceClientProvider,
      Provider<PrismManagementServiceClient> prismManagementServiceClientProvider,
      Provider<LocalStorageManager> localStorageManagerProvider,
      Provider<NetworkManager> networkManagerProvider,
      Provider<MetricsRecorder> metricsRecorderProvider,
      Provider<HeadersUtil> headersUtilProvider) {
    this.prismDiscoveryServiceClientProvider = prismDiscoveryServiceClientProvider;
    this.prismManagementServiceClientProvider = prismManagementServiceClientProvider;
    this.localStorageManagerProvider = localStorageManagerProvider;
    this.networkManagerProvider = networkManagerProvider;
    this.metricsRecorderProvider = metricsRecorderProvider;
    this.headersUtilProvider = headersUtilProvider;
  }

  @Override
  public DataFetcher get() {
    // Builds a new DataFetcher on every call; whether its dependencies are shared with other
    // instances depends on what each provider returns, not on this method.
    return new DataFetcher(prismDiscoveryServiceClientProvider.get(), prismManagementServiceClientProvider.get(), localStorageManagerProvider.get(), networkManagerProvider.get(), metricsRecorderProvider.get(), headersUtilProvider.get());
  }

  /**
   * Static entry point that wraps the constructor and exposes the result only as a Factory.
   */
  public static Factory<DataFetcher> create(
      Provider<PrismDiscoveryServiceClient> prismDiscoveryServiceClientProvider,
      Provider<PrismManagementServiceClient> prismManagementServiceClientProvider,
      Provider<LocalStorageManager> localStorageManagerProvider,
      Provider<NetworkManager> networkManagerProvider,
      Provider<MetricsRecorder> metricsRecorderProvider,
      Provider<HeadersUtil> headersUtilProvider) {
    return new DataFetcher_Factory(prismDiscoveryServiceClientProvider, prismManagementServiceClientProvider, localStorageManagerProvider, networkManagerProvider, metricsRecorderProvider, headersUtilProvider);
  }
}
