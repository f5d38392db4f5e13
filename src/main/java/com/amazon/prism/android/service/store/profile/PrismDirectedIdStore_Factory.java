/*
 * Dagger factory that builds a PrismDirectedIdStore on demand. The constructor only keeps the
 * three providers, and each get() call asks every provider for one value and passes them to a new
 * store in the order object mapper, key-value store, metrics recorder. create() wraps the same
 * three providers in a new factory.
 */
package com.amazon.prism.android.service.store.profile;

import org.codehaus.jackson.map.ObjectMapper;
import com.amazon.prism.android.service.metrics.MetricsRecorder;
import com.amazon.prism.keyvaluestore.KeyValueStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PrismDirectedIdStore_Factory implements Factory<PrismDirectedIdStore> {
  private final Provider<ObjectMapper> objectMapperProvider;

  private final Provider<KeyValueStore> prismDirectedIdKeyValueStoreProvider;

  private final Provider<MetricsRecorder> metricsRecorderProvider;

  public PrismDirectedIdStore_Factory(Provider<ObjectMapper> objectMapperProvider,
      Provider<KeyValueStore> prismDirectedIdKeyValueStoreProvider,
      Provider<MetricsRecorder> metricsRecorderProvider) {
    this.objectMapperProvider = objectMapperProvider;
    this.prismDirectedIdKeyValueStoreProvider = prismDirectedIdKeyValueStoreProvider;
    this.metricsRecorderProvider = metricsRecorderProvider;
  }

  @Override
  public PrismDirectedIdStore get() {
    // Builds a fresh store on every call, so two calls never return the same instance.
    return new PrismDirectedIdStore(objectMapperProvider.get(), prismDirectedIdKeyValueStoreProvider.get(), metricsRecorderProvider.get());
  }

  public static Factory<PrismDirectedIdStore> create(
      Provider<ObjectMapper> objectMapperProvider,
      Provider<KeyValueStore> prismDirectedIdKeyValueStoreProvider,
      Provider<MetricsRecorder> metricsRecorderProvider) {
    return new PrismDirectedIdStore_Factory(objectMapperProvider, prismDirectedIdKeyValueStoreProvider, metricsRecorderProvider);
  }
}
