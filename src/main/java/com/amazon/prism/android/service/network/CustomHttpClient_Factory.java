/*
 * Creates a CustomHttpClient on each get() by pulling the metrics recorder, object mapper and
 * network manager from their providers. Each instance builds its own OkHttpClient, so repeated
 * get() calls share no connection state.
 */
package com.amazon.prism.android.service.network;

import org.codehaus.jackson.map.ObjectMapper;
import com.amazon.prism.android.service.metrics.MetricsRecorder;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CustomHttpClient_Factory implements Factory<CustomHttpClient> {
  /**
   * Providers are only held here; they are not asked for values until get() runs.
   */
  private final Provider<MetricsRecorder> metricsRecorderProvider;

  private final Provider<ObjectMapper> objectMapperProvider;

  private final Provider<NetworkManager> networkManagerProvider;

  public CustomHttpClient_Factory(Provider<MetricsRecorder> metricsRecorderProvider,
      Provider<ObjectMapper> objectMapperProvider,
      Provider<NetworkManager> networkManagerProvider) {
    this.metricsRecorderProvider = metricsRecorderProvider;
    this.objectMapperProvider = objectMapperProvider;
    this.networkManagerProvider = networkManagerProvider;
  }

  @Override
  public CustomHttpClient get() {
    // Arguments follow the constructor's order: metrics recorder, mapper, then network manager.
    return new CustomHttpClient(
        metricsRecorderProvider.get(),
        objectMapperProvider.get(),
        networkManagerProvider.get());
  }

  /**
   * Static entry point that wraps the three providers in a new factory without calling any of
   * them.
   */
  public static Factory<CustomHttpClient> create(Provider<MetricsRecorder> metricsRecorderProvider,
      Provider<ObjectMapper> objectMapperProvider,
      Provider<NetworkManager> networkManagerProvider) {
    return new CustomHttpClient_Factory(
        metricsRecorderProvider, objectMapperProvider, networkManagerProvider);
  }
}
