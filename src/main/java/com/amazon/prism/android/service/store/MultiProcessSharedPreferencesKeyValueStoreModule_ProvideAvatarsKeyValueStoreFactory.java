/*
 * Wraps the module's Avatars method as a Dagger Factory. get takes a ContentResolver from the
 * injected provider, builds an Avatars accessor, and rejects a null result with
 * Preconditions.checkNotNull. create and the constructor only store the resolver provider.
 */
package com.amazon.prism.android.service.store;

import android.content.ContentResolver;

import com.amazon.prism.keyvaluestore.KeyValueStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MultiProcessSharedPreferencesKeyValueStoreModule_ProvideAvatarsKeyValueStoreFactory implements Factory<KeyValueStore> {
  private final Provider<ContentResolver> contentResolverProvider;

  public MultiProcessSharedPreferencesKeyValueStoreModule_ProvideAvatarsKeyValueStoreFactory(
      Provider<ContentResolver> contentResolverProvider) {
    this.contentResolverProvider = contentResolverProvider;
  }

  @Override
  public KeyValueStore get() {
    // Nothing is cached, so two get calls yield two separate accessors for the same store.
    return Preconditions.checkNotNull(MultiProcessSharedPreferencesKeyValueStoreModule.provideAvatarsKeyValueStore(contentResolverProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<KeyValueStore> create(
      Provider<ContentResolver> contentResolverProvider) {
    return new MultiProcessSharedPreferencesKeyValueStoreModule_ProvideAvatarsKeyValueStoreFactory(contentResolverProvider);
  }

  /**
   * Proxies {@link MultiProcessSharedPreferencesKeyValueStoreModule#provideAvatarsKeyValueStore(ContentResolver)}. 
   */
  public static KeyValueStore proxyProvideAvatarsKeyValueStore(ContentResolver contentResolver) {
    // Calls the module method directly, with no null check and no Provider.
    return MultiProcessSharedPreferencesKeyValueStoreModule.provideAvatarsKeyValueStore(contentResolver);
  }
}
