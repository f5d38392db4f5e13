/*
 * Supplies the permission KeyValueStore to Dagger by handing a ContentResolver from its provider
 * to MultiProcessSharedPreferencesKeyValueStoreModule.providePermissionKeyValueStore.
 */
package com.amazon.prism.android.service.store;

import android.content.ContentResolver;

import com.amazon.prism.keyvaluestore.KeyValueStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MultiProcessSharedPreferencesKeyValueStoreModule_ProvidePermissionKeyValueStoreFactory implements Factory<KeyValueStore> {
  /**
   * The ContentResolver is resolved from this provider on each get() call, not once at
   * construction.
   */
  private final Provider<ContentResolver> contentResolverProvider;

  public MultiProcessSharedPreferencesKeyValueStoreModule_ProvidePermissionKeyValueStoreFactory(
      Provider<ContentResolver> contentResolverProvider) {
    this.contentResolverProvider = contentResolverProvider;
  }

  @Override
  public KeyValueStore get() {
    // Nothing is cached here, so each get() asks the module again. A null result throws
    // NullPointerException with this message instead of reaching the consumer.
    return Preconditions.checkNotNull(
        MultiProcessSharedPreferencesKeyValueStoreModule.providePermissionKeyValueStore(contentResolverProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<KeyValueStore> create(Provider<ContentResolver> contentResolverProvider) {
    return new MultiProcessSharedPreferencesKeyValueStoreModule_ProvidePermissionKeyValueStoreFactory(contentResolverProvider);
  }

  /**
   * Calls the module directly with a ready ContentResolver, skipping both the provider and the
   * null check.
   */
  public static KeyValueStore proxyProvidePermissionKeyValueStore(ContentResolver contentResolver) {
    return MultiProcessSharedPreferencesKeyValueStoreModule.providePermissionKeyValueStore(contentResolver);
  }
}
