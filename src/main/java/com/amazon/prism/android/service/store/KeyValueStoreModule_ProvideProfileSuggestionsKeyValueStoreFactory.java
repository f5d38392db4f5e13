/*
 * Builds the profile suggestions KeyValueStore by passing the provider's
 * SharedPreferencesAccessorFactory to KeyValueStoreModule.provideProfileSuggestionsKeyValueStore.
 * Creating the factory only keeps the provider, and each get calls provider and module again with
 * no caching here.
 */
package com.amazon.prism.android.service.store;

import com.amazon.prism.keyvaluestore.KeyValueStore;
import com.amazon.prism.service.utils.SharedPreferencesAccessorFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class KeyValueStoreModule_ProvideProfileSuggestionsKeyValueStoreFactory implements Factory<KeyValueStore> {
  private final Provider<SharedPreferencesAccessorFactory> sharedPreferencesAccessorFactoryProvider;

  public KeyValueStoreModule_ProvideProfileSuggestionsKeyValueStoreFactory(
      Provider<SharedPreferencesAccessorFactory> sharedPreferencesAccessorFactoryProvider) {
    this.sharedPreferencesAccessorFactoryProvider = sharedPreferencesAccessorFactoryProvider;
  }

  @Override
  public KeyValueStore get() {
    // The provider is read on every call, not once at construction, so it must be ready by the
    // first get. A null store from the module fails fast with this NullPointerException message.
    return Preconditions.checkNotNull(KeyValueStoreModule.provideProfileSuggestionsKeyValueStore(sharedPreferencesAccessorFactoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<KeyValueStore> create(
      Provider<SharedPreferencesAccessorFactory> sharedPreferencesAccessorFactoryProvider) {
    return new KeyValueStoreModule_ProvideProfileSuggestionsKeyValueStoreFactory(sharedPreferencesAccessorFactoryProvider);
  }

  /**
   * Lets callers with an accessor factory in hand reach the module method without a Provider. It
   * does not apply the null check that get does.
   */
  public static KeyValueStore proxyProvideProfileSuggestionsKeyValueStore(
      SharedPreferencesAccessorFactory sharedPreferencesAccessorFactory) {
    return KeyValueStoreModule.provideProfileSuggestionsKeyValueStore(sharedPreferencesAccessorFactory);
  }
}
