/*
 * Supplies the profile-suggestions KeyValueStore to Dagger by passing a ContentResolver from its
 * provider to
 * MultiProcessSharedPreferencesKeyValueStoreModule.provideProfileSuggestionsKeyValueStore.
 */
package com.amazon.prism.android.service.store;

import android.content.ContentResolver;

import com.amazon.prism.keyvaluestore.KeyValueStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MultiProcessSharedPreferencesKeyValueStoreModule_ProvideProfileSuggestionsKeyValueStoreFactory implements Factory<KeyValueStore> {
  /**
   * The ContentResolver is fetched from this provider each time get() runs, not when the factory
   * is built.
   */
  private final Provider<ContentResolver> contentResolverProvider;

  public MultiProcessSharedPreferencesKeyValueStoreModule_ProvideProfileSuggestionsKeyValueStoreFactory(
      Provider<ContentResolver> contentResolverProvider) {
    this.contentResolverProvider = contentResolverProvider;
  }

  @Override
  public KeyValueStore get() {
    // The module is invoked anew on every get() because this factory stores nothing. A null return
    // is turned into a NullPointerException with the message shown.
    return Preconditions.checkNotNull(
        MultiProcessSharedPreferencesKeyValueStoreModule.provideProfileSuggestionsKeyValueStore(contentResolverProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<KeyValueStore> create(Provider<ContentResolver> contentResolverProvider) {
    return new MultiProcessSharedPreferencesKeyValueStoreModule_ProvideProfileSuggestionsKeyValueStoreFactory(contentResolverProvider);
  }

  /**
   * Bypasses the provider and the null check by forwarding the given ContentResolver straight to
   * the module.
   */
  public static KeyValueStore proxyProvideProfileSuggestionsKeyValueStore(
      ContentResolver contentResolver) {
    return MultiProcessSharedPreferencesKeyValueStoreModule.provideProfileSuggestionsKeyValueStore(contentResolver);
  }
}
