/*
 * Supplies an Observable of the profile suggestions KeyValueStore. It wraps the store provider in
 * a Lazy and passes that to KeyValueStoreModule.provideProfileSuggestionsKeyValueStoreObservable.
 * Building the Observable therefore does not force the store to be created.
 */
package com.amazon.prism.android.service.store;

import com.amazon.prism.keyvaluestore.KeyValueStore;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.rxjava3.core.Observable;

import javax.inject.Provider;

public final class KeyValueStoreModule_ProvideProfileSuggestionsKeyValueStoreObservableFactory implements Factory<Observable<KeyValueStore>> {
  private final Provider<KeyValueStore> keyValueStoreProvider;

  public KeyValueStoreModule_ProvideProfileSuggestionsKeyValueStoreObservableFactory(
      Provider<KeyValueStore> keyValueStoreProvider) {
    this.keyValueStoreProvider = keyValueStoreProvider;
  }

  @Override
  public Observable<KeyValueStore> get() {
    // DoubleCheck.lazy defers the provider call until the module first calls Lazy.get, then reuses
    // that one store for this Lazy. Each get builds a fresh Lazy, and a null Observable is
    // rejected with this message.
    return Preconditions.checkNotNull(KeyValueStoreModule.provideProfileSuggestionsKeyValueStoreObservable(DoubleCheck.lazy(keyValueStoreProvider)), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Observable<KeyValueStore>> create(
      Provider<KeyValueStore> keyValueStoreProvider) {
    return new KeyValueStoreModule_ProvideProfileSuggestionsKeyValueStoreObservableFactory(keyValueStoreProvider);
  }

  /**
   * Takes a caller-built Lazy, so the caller decides when and how often the store is made.
   */
  public static Observable<KeyValueStore> proxyProvideProfileSuggestionsKeyValueStoreObservable(
      Lazy<KeyValueStore> keyValueStore) {
    return KeyValueStoreModule.provideProfileSuggestionsKeyValueStoreObservable(keyValueStore);
  }
}
