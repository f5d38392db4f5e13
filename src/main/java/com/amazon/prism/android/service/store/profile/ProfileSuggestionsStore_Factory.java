/*
 * Dagger factory for ProfileSuggestionsStore. It keeps four providers, and on each get() it pulls
 * one value from each and passes them to the store constructor in the order key-value store,
 * avatar store, object mapper, metrics recorder. create() wraps the same providers in a new
 * factory.
 */
package com.amazon.prism.android.service.store.profile;

import org.codehaus.jackson.map.ObjectMapper;
import com.amazon.prism.android.service.metrics.MetricsRecorder;
import com.amazon.prism.keyvaluestore.KeyValueStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfileSuggestionsStore_Factory implements Factory<ProfileSuggestionsStore> {
  /**
   * Supplies the KeyValueStore that holds the serialized suggestions; it is passed as the first
   * constructor argument.
   */
  private final Provider<KeyValueStore> mSharedPrefsStoreProvider;

  private final Provider<AvatarStore> mAvatarStoreProvider;

  private final Provider<ObjectMapper> mObjectMapperProvider;

  private final Provider<MetricsRecorder> metricsRecorderProvider;

  public ProfileSuggestionsStore_Factory(Provider<KeyValueStore> mSharedPrefsStoreProvider,
      Provider<AvatarStore> mAvatarStoreProvider, Provider<ObjectMapper> mObjectMapperProvider,
      Provider<MetricsRecorder> metricsRecorderProvider) {
    this.mSharedPrefsStoreProvider = mSharedPrefsStoreProvider;
    this.mAvatarStoreProvider = mAvatarStoreProvider;
    this.mObjectMapperProvider = mObjectMapperProvider;
    this.metricsRecorderProvider = metricsRecorderProvider;
  }

  @Override
  public ProfileSuggestionsStore get() {
    // Every call constructs a new store, so two calls never return the same instance.
    return new ProfileSuggestionsStore(mSharedPrefsStoreProvider.get(), mAvatarStoreProvider.get(), mObjectMapperProvider.get(), metricsRecorderProvider.get());
  }

  public static Factory<ProfileSuggestionsStore> create(
      Provider<KeyValueStore> mSharedPrefsStoreProvider,
      Provider<AvatarStore> mAvatarStoreProvider, Provider<ObjectMapper> mObjectMapperProvider,
      Provider<MetricsRecorder> metricsRecorderProvider) {
    return new ProfileSuggestionsStore_Factory(mSharedPrefsStoreProvider, mAvatarStoreProvider, mObjectMapperProvider, metricsRecorderProvider);
  }
}
