/*
 * Provides an Observable of the dirty-profiles KeyValueStore. The store provider is handed to
 * KeyValueStoreModule.provideProfilesDirtyKeyValueStoreObservable as a Lazy, so making the
 * Observable does not build the store.
 */
package com.amazon.prism.android.service.store;

import com.amazon.prism.keyvaluestore.KeyValueStore;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.rxjava3.core.Observable;

import javax.inject.Provider;

public final class KeyValueStoreModule_ProvideProfilesDirtyKeyValueStoreObservableFactory implements Factory<Observable<KeyValueStore>> {
  private final Provider<KeyValueStore> keyValueStoreProvider;

  public KeyValueStoreModule_ProvideProfilesDirtyKeyValueStoreObservableFactory(
      Provider<KeyValueStore> keyValueStoreProvider) {
    this.keyValueStoreProvider = keyValueStoreProvider;
  }

  @Override
  public Observable<KeyValueStore> get() {
    // The Lazy calls keyValueStoreProvider at most once, on its first get, and returns that same
    // store afterwards. A new Lazy is made per call here, and a null Observable throws with this
    // message.
    return Preconditions.checkNotNull(KeyValueStoreModule.provideProfilesDirtyKeyValueStoreObservable(DoubleCheck.lazy(keyValueStoreProvider)), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Observable<KeyValueStore>> create(
      Provider<KeyValueStore> keyValueStoreProvider) {
    return new KeyValueStoreModule_ProvideProfilesDirtyKeyValueStoreObservableFactory(keyValueStoreProvider);
  }

  /**
   * Passes the caller's own Lazy straight to the module method, unchecked for a null result.
   */
  public static Observable<KeyValueStore> proxyProvideProfilesDirtyKeyValueStoreObservable(
      Lazy<KeyValueStore> keyValueStore) {
    return KeyValueStoreModule.provideProfilesDirtyKeyValueStoreObservable(keyValueStore);
  }
}
