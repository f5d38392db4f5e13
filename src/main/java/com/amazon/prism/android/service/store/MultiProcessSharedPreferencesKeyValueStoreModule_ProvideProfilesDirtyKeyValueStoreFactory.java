/*
 * Supplies the profiles-dirty KeyValueStore to Dagger by passing a ContentResolver from its
 * provider to MultiProcessSharedPreferencesKeyValueStoreModule.provideProfilesDirtyKeyValueStore.
 */
package com.amazon.prism.android.service.store;

import android.content.ContentResolver;

import com.amazon.prism.keyvaluestore.KeyValueStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MultiProcessSharedPreferencesKeyValueStoreModule_ProvideProfilesDirtyKeyValueStoreFactory implements Factory<KeyValueStore> {
  /**
   * The ContentResolver is pulled from this provider on each get(), so it is resolved lazily.
   */
  private final Provider<ContentResolver> contentResolverProvider;

  public MultiProcessSharedPreferencesKeyValueStoreModule_ProvideProfilesDirtyKeyValueStoreFactory(
      Provider<ContentResolver> contentResolverProvider) {
    this.contentResolverProvider = contentResolverProvider;
  }

  @Override
  public KeyValueStore get() {
    // Because nothing is cached, each request runs the module method again. A null store fails
    // fast with NullPointerException and this message.
    return Preconditions.checkNotNull(
        MultiProcessSharedPreferencesKeyValueStoreModule.provideProfilesDirtyKeyValueStore(contentResolverProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<KeyValueStore> create(Provider<ContentResolver> contentResolverProvider) {
    return new MultiProcessSharedPreferencesKeyValueStoreModule_ProvideProfilesDirtyKeyValueStoreFactory(contentResolverProvider);
  }

  /**
   * Forwards an existing ContentResolver to the module without going through the provider or the
   * null check.
   */
  public static KeyValueStore proxyProvideProfilesDirtyKeyValueStore(ContentResolver contentResolver) {
    return MultiProcessSharedPreferencesKeyValueStoreModule.provideProfilesDirtyKeyValueStore(contentResolver);
  }
}
