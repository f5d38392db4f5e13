/*
 * Supplies an Observable of the profiles KeyValueStore. It passes the store provider, wrapped as a
 * Lazy, to KeyValueStoreModule.provideProfilesKeyValueStoreObservable. The store is not requested
 * until the module first reads the Lazy.
 */
package com.amazon.prism.android.service.store;

import com.amazon.prism.keyvaluestore.KeyValueStore;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.rxjava3.core.Observable;

import javax.inject.Provider;

public final class KeyValueStoreModule_ProvideProfilesKeyValueStoreObservableFactory implements Factory<Observable<KeyValueStore>> {
  private final Provider<KeyValueStore> keyValueStoreProvider;

  public KeyValueStoreModule_ProvideProfilesKeyValueStoreObservableFactory(
      Provider<KeyValueStore> keyValueStoreProvider) {
    this.keyValueStoreProvider = keyValueStoreProvider;
  }

  @Override
  public Observable<KeyValueStore> get() {
    // DoubleCheck.lazy makes the first Lazy.get call the provider and later calls return that
    // cached store. A new Lazy is built per get, and null results throw with this message.
    return Preconditions.checkNotNull(KeyValueStoreModule.provideProfilesKeyValueStoreObservable(DoubleCheck.lazy(keyValueStoreProvider)), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Observable<KeyValueStore>> create(
      Provider<KeyValueStore> keyValueStoreProvider) {
    return new KeyValueStoreModule_ProvideProfilesKeyValueStoreObservableFactory(keyValueStoreProvider);
  }

  /**
   * Accepts a ready Lazy, so the caller controls when the store is created.
   */
  public static Observable<KeyValueStore> proxyProvideProfilesKeyValueStoreObservable(
      Lazy<KeyValueStore> keyValueStore) {
    return KeyValueStoreModule.provideProfilesKeyValueStoreObservable(keyValueStore);
  }
}
