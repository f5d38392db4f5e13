/*
 * Dagger factory for ProfilesStore. Each get() pulls one value from each of five providers and
 * calls the public constructor, so every store gets its own new ReentrantReadWriteLock and locking
 * only coordinates callers of the same instance. create() wraps the same providers in a new
 * factory.
 */
package com.amazon.prism.android.service.store.profile;

import org.codehaus.jackson.map.ObjectMapper;
import com.amazon.prism.android.service.metrics.MetricsRecorder;
import com.amazon.prism.keyvaluestore.KeyValueStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfilesStore_Factory implements Factory<ProfilesStore> {
  private final Provider<AvatarStore> avatarStoreProvider;

  private final Provider<ObjectMapper> objectMapperProvider;

  /**
   * Passed third, as the store that holds the profile JSON.
   */
  private final Provider<KeyValueStore> profilesStoreProvider;

  /**
   * Passed fourth, as the dirty-flag store. It has the same type as the provider above, so
   * swapping the two would still compile but would put flags and profile JSON in the wrong stores.
   */
  private final Provider<KeyValueStore> profilesDirtyStoreProvider;

  private final Provider<MetricsRecorder> metricsRecorderProvider;

  public ProfilesStore_Factory(Provider<AvatarStore> avatarStoreProvider,
      Provider<ObjectMapper> objectMapperProvider, Provider<KeyValueStore> profilesStoreProvider,
      Provider<KeyValueStore> profilesDirtyStoreProvider,
      Provider<MetricsRecorder> metricsRecorderProvider) {
    this.avatarStoreProvider = avatarStoreProvider;
    this.objectMapperProvider = objectMapperProvider;
    this.profilesStoreProvider = profilesStoreProvider;
    this.profilesDirtyStoreProvider = profilesDirtyStoreProvider;
    this.metricsRecorderProvider = metricsRecorderProvider;
  }

  @Override
  public ProfilesStore get() {
    // Argument order must match the ProfilesStore constructor: avatar store, mapper, profile
    // store, dirty store, metrics recorder.
    return new ProfilesStore(avatarStoreProvider.get(), objectMapperProvider.get(), profilesStoreProvider.get(), profilesDirtyStoreProvider.get(), metricsRecorderProvider.get());
  }

  public static Factory<ProfilesStore> create(Provider<AvatarStore> avatarStoreProvider,
      Provider<ObjectMapper> objectMapperProvider, Provider<KeyValueStore> profilesStoreProvider,
      Provider<KeyValueStore> profilesDirtyStoreProvider,
      Provider<MetricsRecorder> metricsRecorderProvider) {
    return new ProfilesStore_Factory(avatarStoreProvider, objectMapperProvider, profilesStoreProvider, profilesDirtyStoreProvider, metricsRecorderProvider);
  }
}
