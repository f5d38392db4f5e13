/*
 * Builds an AvatarStore from three providers: an ObjectMapper for JSON, the KeyValueStore that
 * holds avatars, and a MetricsRecorder for failures. Each provider is resolved on every get call.
 */
package com.amazon.prism.android.service.store.profile;

import org.codehaus.jackson.map.ObjectMapper;
import com.amazon.prism.android.service.metrics.MetricsRecorder;
import com.amazon.prism.keyvaluestore.KeyValueStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AvatarStore_Factory implements Factory<AvatarStore> {
  private final Provider<ObjectMapper> objectMapperProvider;

  private final Provider<KeyValueStore> avatarKeyValueStoreProvider;

  private final Provider<MetricsRecorder> metricsRecorderProvider;

  public AvatarStore_Factory(
      Provider<ObjectMapper> objectMapperProvider,
      Provider<KeyValueStore> avatarKeyValueStoreProvider,
      Provider<MetricsRecorder> metricsRecorderProvider) {
    this.objectMapperProvider = objectMapperProvider;
    this.avatarKeyValueStoreProvider = avatarKeyValueStoreProvider;
    this.metricsRecorderProvider = metricsRecorderProvider;
  }

  @Override
  public AvatarStore get() {
    // The providers are passed in the AvatarStore constructor's order: mapper, store, recorder. A
    // new AvatarStore is created on each call.
    return new AvatarStore(
        objectMapperProvider.get(),
        avatarKeyValueStoreProvider.get(),
        metricsRecorderProvider.get());
  }

  public static Factory<AvatarStore> create(
      Provider<ObjectMapper> objectMapperProvider,
      Provider<KeyValueStore> avatarKeyValueStoreProvider,
      Provider<MetricsRecorder> metricsRecorderProvider) {
    // create only captures the providers; none of them is resolved until get is called.
    return new AvatarStore_Factory(
        objectMapperProvider, avatarKeyValueStoreProvider, metricsRecorderProvider);
  }
}
