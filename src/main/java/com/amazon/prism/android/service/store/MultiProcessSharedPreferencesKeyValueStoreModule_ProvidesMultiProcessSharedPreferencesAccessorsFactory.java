/*
 * Builds the Set<KeyValueStore> binding from five separately provided stores: profiles, profile
 * suggestions, profiles dirty, avatars and the directed-id store. On each get() it resolves all
 * five providers and passes their results to
 * MultiProcessSharedPreferencesKeyValueStoreModule.providesMultiProcessSharedPreferencesAccessors.
 * The set it returns feeds the cleanup holder that clears every store in it.
 */
package com.amazon.prism.android.service.store;

import com.amazon.prism.keyvaluestore.KeyValueStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Set;

import javax.inject.Provider;

public final class MultiProcessSharedPreferencesKeyValueStoreModule_ProvidesMultiProcessSharedPreferencesAccessorsFactory implements Factory<Set<KeyValueStore>> {
  /**
   * These five providers are taken in one fixed order by the constructor, create and the proxy
   * method. That order must match the module method's parameters. All five share the type
   * KeyValueStore, so the compiler would not catch two of them being swapped.
   */
  private final Provider<KeyValueStore> profilesKeyValueStoreProvider;

  private final Provider<KeyValueStore> profileSuggestionsKeyValueStoreProvider;

  private final Provider<KeyValueStore> profilesDirtyKeyValueStoreProvider;

  private final Provider<KeyValueStore> avatarsKeyValueStoreProvider;

  private final Provider<KeyValueStore> prismDirectedIdKeyValueStoreProvider;

  public MultiProcessSharedPreferencesKeyValueStoreModule_ProvidesMultiProcessSharedPreferencesAccessorsFactory(
      Provider<KeyValueStore> profilesKeyValueStoreProvider,
      Provider<KeyValueStore> profileSuggestionsKeyValueStoreProvider,
      Provider<KeyValueStore> profilesDirtyKeyValueStoreProvider,
      Provider<KeyValueStore> avatarsKeyValueStoreProvider,
      Provider<KeyValueStore> prismDirectedIdKeyValueStoreProvider) {
    this.profilesKeyValueStoreProvider = profilesKeyValueStoreProvider;
    this.profileSuggestionsKeyValueStoreProvider = profileSuggestionsKeyValueStoreProvider;
    this.profilesDirtyKeyValueStoreProvider = profilesDirtyKeyValueStoreProvider;
    this.avatarsKeyValueStoreProvider = avatarsKeyValueStoreProvider;
    this.prismDirectedIdKeyValueStoreProvider = prismDirectedIdKeyValueStoreProvider;
  }

  @Override
  public Set<KeyValueStore> get() {
    // The providers are resolved left to right before the module runs, so an exception from one of
    // them prevents the set from being built. Each call produces a new set, and a null set throws
    // NullPointerException.
    return Preconditions.checkNotNull(
        MultiProcessSharedPreferencesKeyValueStoreModule.providesMultiProcessSharedPreferencesAccessors(profilesKeyValueStoreProvider.get(), profileSuggestionsKeyValueStoreProvider.get(), profilesDirtyKeyValueStoreProvider.get(), avatarsKeyValueStoreProvider.get(), prismDirectedIdKeyValueStoreProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry used during wiring. It only wraps the five providers and resolves none of them
   * yet.
   */
  public static Factory<Set<KeyValueStore>> create(
      Provider<KeyValueStore> profilesKeyValueStoreProvider,
      Provider<KeyValueStore> profileSuggestionsKeyValueStoreProvider,
      Provider<KeyValueStore> profilesDirtyKeyValueStoreProvider,
      Provider<KeyValueStore> avatarsKeyValueStoreProvider,
      Provider<KeyValueStore> prismDirectedIdKeyValueStoreProvider) {
    return new MultiProcessSharedPreferencesKeyValueStoreModule_ProvidesMultiProcessSharedPreferencesAccessorsFactory(profilesKeyValueStoreProvider, profileSuggestionsKeyValueStoreProvider, profilesDirtyKeyValueStoreProvider, avatarsKeyValueStoreProvider, prismDirectedIdKeyValueStoreProvider);
  }

  /**
   * Takes stores that are already built and passes them to the module, skipping the providers and
   * the null check.
   */
  public static Set<KeyValueStore> proxyProvidesMultiProcessSharedPreferencesAccessors(
      KeyValueStore profilesKeyValueStore, KeyValueStore profileSuggestionsKeyValueStore,
      KeyValueStore profilesDirtyKeyValueStore, KeyValueStore avatarsKeyValueStore,
      KeyValueStore prismDirectedIdKeyValueStore) {
    return MultiProcessSharedPreferencesKeyValueStoreModule.providesMultiProcessSharedPreferencesAccessors(profilesKeyValueStore, profileSuggestionsKeyValueStore, profilesDirtyKeyValueStore, avatarsKeyValueStore, prismDirectedIdKeyValueStore);
  }
}
