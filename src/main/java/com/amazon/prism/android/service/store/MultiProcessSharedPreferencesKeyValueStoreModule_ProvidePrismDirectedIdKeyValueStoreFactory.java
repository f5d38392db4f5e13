/*
 * Supplies the directed-id KeyValueStore to Dagger by handing a ContentResolver from its provider
 * to MultiProcessSharedPreferencesKeyValueStoreModule.providePrismDirectedIdKeyValueStore.
 */
package com.amazon.prism.android.service.store;

import android.content.ContentResolver;

import com.amazon.prism.keyvaluestore.KeyValueStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MultiProcessSharedPreferencesKeyValueStoreModule_ProvidePrismDirectedIdKeyValueStoreFactory implements Factory<KeyValueStore> {
  /**
   * The ContentResolver is looked up from this provider on every get(), so a provider failure
   * shows up at request time.
   */
  private final Provider<ContentResolver> contentResolverProvider;

  public MultiProcessSharedPreferencesKeyValueStoreModule_ProvidePrismDirectedIdKeyValueStoreFactory(
      Provider<ContentResolver> contentResolverProvider) {
    this.contentResolverProvider = contentResolverProvider;
  }

  @Override
  public KeyValueStore get() {
    // Each call goes back to the module because this factory keeps no instance. A null from the
    // module throws NullPointerException carrying the message below.
    return Preconditions.checkNotNull(
        MultiProcessSharedPreferencesKeyValueStoreModule.providePrismDirectedIdKeyValueStore(contentResolverProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<KeyValueStore> create(Provider<ContentResolver> contentResolverProvider) {
    return new MultiProcessSharedPreferencesKeyValueStoreModule_ProvidePrismDirectedIdKeyValueStoreFactory(contentResolverProvider);
  }

  /**
   * Direct path to the module method that takes an existing ContentResolver and performs no null
   * check.
   */
  public static KeyValueStore proxyProvidePrismDirectedIdKeyValueStore(ContentResolver contentResolver) {
    return MultiProcessSharedPreferencesKeyValueStoreModule.providePrismDirectedIdKeyValueStore(contentResolver);
  }
}
