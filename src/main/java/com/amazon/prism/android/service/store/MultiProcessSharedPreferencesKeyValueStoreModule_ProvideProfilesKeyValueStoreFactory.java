/*
 * Supplies the profiles KeyValueStore to Dagger by passing a ContentResolver from its provider to
 * MultiProcessSharedPreferencesKeyValueStoreModule.provideProfilesKeyValueStore.
 */
package com.amazon.prism.android.service.store;

import android.content.ContentResolver;

import com.amazon.prism.keyvaluestore.KeyValueStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MultiProcessSharedPreferencesKeyValueStoreModule_ProvideProfilesKeyValueStoreFactory implements Factory<KeyValueStore> {
  /**
   * The ContentResolver is obtained from this provider at each get(), not at construction time.
   */
  private final Provider<ContentResolver> contentResolverProvider;

  public MultiProcessSharedPreferencesKeyValueStoreModule_ProvideProfilesKeyValueStoreFactory(
      Provider<ContentResolver> contentResolverProvider) {
    this.contentResolverProvider = contentResolverProvider;
  }

  @Override
  public KeyValueStore get() {
    // Each get() calls the module again because this factory holds no instance. A null return
    // raises NullPointerException with the message given.
    return Preconditions.checkNotNull(
        MultiProcessSharedPreferencesKeyValueStoreModule.provideProfilesKeyValueStore(contentResolverProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<KeyValueStore> create(Provider<ContentResolver> contentResolverProvider) {
    return new MultiProcessSharedPreferencesKeyValueStoreModule_ProvideProfilesKeyValueStoreFactory(contentResolverProvider);
  }

  /**
   * Hands a ready ContentResolver straight to the module, with no provider lookup and no null
   * check.
   */
  public static KeyValueStore proxyProvideProfilesKeyValueStore(ContentResolver contentResolver) {
    return MultiProcessSharedPreferencesKeyValueStoreModule.provideProfilesKeyValueStore(contentResolver);
  }
}
