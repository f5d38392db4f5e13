/*
 * Adapts KeyValueStoreModule.provideAvatarKeyValueStoreObservable to a Factory. It holds a store
 * provider; on get() it wraps that provider in a DoubleCheck Lazy and returns the Observable the
 * module builds from it.
 */
package com.amazon.prism.android.service.store;

import com.amazon.prism.keyvaluestore.KeyValueStore;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.rxjava3.core.Observable;

import javax.inject.Provider;

public final class KeyValueStoreModule_ProvideAvatarKeyValueStoreObservableFactory implements Factory<Observable<KeyValueStore>> {
  private final Provider<KeyValueStore> keyValueStoreProvider;

  public KeyValueStoreModule_ProvideAvatarKeyValueStoreObservableFactory(
      Provider<KeyValueStore> keyValueStoreProvider) {
    this.keyValueStoreProvider = keyValueStoreProvider;
  }

  @Override
  public Observable<KeyValueStore> get() {
    // Builds a new Lazy and a new Observable on every get(). The store is shared only if
    // keyValueStoreProvider caches, as the DoubleCheck-wrapped provider in
    // DaggerMultiProcessStoreProviderDeps does. A null Observable raises a NullPointerException
    // with this message.
    return Preconditions.checkNotNull(KeyValueStoreModule.provideAvatarKeyValueStoreObservable(DoubleCheck.lazy(keyValueStoreProvider)), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Observable<KeyValueStore>> create(
      Provider<KeyValueStore> keyValueStoreProvider) {
    return new KeyValueStoreModule_ProvideAvatarKeyValueStoreObservableFactory(keyValueStoreProvider);
  }

  /**
   * Proxies {@link KeyValueStoreModule#provideAvatarKeyValueStoreObservable(Lazy)}.
   */
  public static Observable<KeyValueStore> proxyProvideAvatarKeyValueStoreObservable(
      Lazy<KeyValueStore> keyValueStoreLazy) {
    // Takes a ready-made Lazy, so the caller decides whether the store is memoized, and no null
    // check is applied.
    return KeyValueStoreModule.provideAvatarKeyValueStoreObservable(keyValueStoreLazy);
  }
}
