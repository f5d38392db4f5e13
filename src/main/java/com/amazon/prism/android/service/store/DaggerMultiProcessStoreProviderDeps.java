/*
 * Wires the key-value stores used by MultiProcessKeyValueStoreProvider. A Builder requires a
 * ContextModule. initialize then chains providers from Context to one
 * SharedPreferencesAccessorFactory, then to six named stores and four Observables, and inject
 * hands these to the target. Every provider is wrapped in DoubleCheck, so each value is created at
 * most once per instance of this class and is shared by all injections.
 */
package com.amazon.prism.android.service.store;

import android.content.Context;

import com.amazon.prism.android.service.ContextModule;
import com.amazon.prism.android.service.ContextModule_ProvideContextFactory;
import com.amazon.prism.keyvaluestore.KeyValueStore;
import com.amazon.prism.service.utils.SharedPreferencesAccessorFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.reactivex.rxjava3.core.Observable;

import javax.inject.Provider;

public final class DaggerMultiProcessStoreProviderDeps extends MultiProcessStoreProviderDeps {
  /**
   * Cached Context from ContextModule; every other provider in this class derives from it.
   */
  private Provider<Context> provideContextProvider;

  /**
   * One accessor factory shared by all six store providers, so every store is built from the same
   * Context.
   */
  private Provider<SharedPreferencesAccessorFactory> provideSharedPreferencesAccessorFactoryProvider;

  private Provider<KeyValueStore> providePermissionKeyValueStoreProvider;

  private Provider<KeyValueStore> providePrismDirectedIdKeyValueStoreProvider;

  private Provider<KeyValueStore> provideAvatarsKeyValueStoreProvider;

  /**
   * Holds a single cached Observable. That Observable wraps the cached avatars store provider, so
   * every subscriber receives the same store object.
   */
  private Provider<Observable<KeyValueStore>> provideAvatarKeyValueStoreObservableProvider;

  private Provider<KeyValueStore> provideProfileSuggestionsKeyValueStoreProvider;

  private Provider<Observable<KeyValueStore>> provideProfileSuggestionsKeyValueStoreObservableProvider;

  private Provider<KeyValueStore> provideProfilesDirtyKeyValueStoreProvider;

  private Provider<Observable<KeyValueStore>> provideProfilesDirtyKeyValueStoreObservableProvider;

  private Provider<KeyValueStore> provideProfilesKeyValueStoreProvider;

  private Provider<Observable<KeyValueStore>> provideProfilesKeyValueStoreObservableProvider;

  /**
   * Private, so instances come only from Builder.build, which has already checked that a
   * ContextModule was supplied.
   */
  private DaggerMultiProcessStoreProviderDeps(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.provideContextProvider = DoubleCheck.provider(ContextModule_ProvideContextFactory.create(builder.contextModule));
    this.provideSharedPreferencesAccessorFactoryProvider = DoubleCheck.provider(KeyValueStoreModule_ProvideSharedPreferencesAccessorFactoryFactory.create(provideContextProvider));
    // The six store providers differ only in the preferences name their module method passes to
    // the shared accessor factory.
    this.providePermissionKeyValueStoreProvider = DoubleCheck.provider(KeyValueStoreModule_ProvidePermissionKeyValueStoreFactory.create(provideSharedPreferencesAccessorFactoryProvider));
    this.providePrismDirectedIdKeyValueStoreProvider = DoubleCheck.provider(KeyValueStoreModule_ProvidePrismDirectedIdKeyValueStoreFactory.create(provideSharedPreferencesAccessorFactoryProvider));
    this.provideAvatarsKeyValueStoreProvider = DoubleCheck.provider(KeyValueStoreModule_ProvideAvatarsKeyValueStoreFactory.create(provideSharedPreferencesAccessorFactoryProvider));
    // Each Observable provider receives the already cached store provider, so the store the
    // Observable emits is the same object that store provider caches.
    this.provideAvatarKeyValueStoreObservableProvider = DoubleCheck.provider(KeyValueStoreModule_ProvideAvatarKeyValueStoreObservableFactory.create(provideAvatarsKeyValueStoreProvider));
    this.provideProfileSuggestionsKeyValueStoreProvider = DoubleCheck.provider(KeyValueStoreModule_ProvideProfileSuggestionsKeyValueStoreFactory.create(provideSharedPreferencesAccessorFactoryProvider));
    this.provideProfileSuggestionsKeyValueStoreObservableProvider = DoubleCheck.provider(KeyValueStoreModule_ProvideProfileSuggestionsKeyValueStoreObservableFactory.create(provideProfileSuggestionsKeyValueStoreProvider));
    this.provideProfilesDirtyKeyValueStoreProvider = DoubleCheck.provider(KeyValueStoreModule_ProvideProfilesDirtyKeyValueStoreFactory.create(provideSharedPreferencesAccessorFactoryProvider));
    this.provideProfilesDirtyKeyValueStoreObservableProvider = DoubleCheck.provider(KeyValueStoreModule_ProvideProfilesDirtyKeyValueStoreObservableFactory.create(provideProfilesDirtyKeyValueStoreProvider));
    this.provideProfilesKeyValueStoreProvider = DoubleCheck.provider(KeyValueStoreModule_ProvideProfilesKeyValueStoreFactory.create(provideSharedPreferencesAccessorFactoryProvider));
    this.provideProfilesKeyValueStoreObservableProvider = DoubleCheck.provider(KeyValueStoreModule_ProvideProfilesKeyValueStoreObservableFactory.create(provideProfilesKeyValueStoreProvider));
  }

  @Override
  public void inject(MultiProcessKeyValueStoreProvider multiProcessKeyValueStoreProvider) {
    injectMultiProcessKeyValueStoreProvider(multiProcessKeyValueStoreProvider);
  }

  /**
   * The permissions and directed-id stores arrive as Lazy handles and are not created until the
   * target first calls get(). The four Observables are resolved now, but because they use
   * fromCallable, the stores behind them are created only when something subscribes.
   */
  private MultiProcessKeyValueStoreProvider injectMultiProcessKeyValueStoreProvider(MultiProcessKeyValueStoreProvider instance) {
    MultiProcessKeyValueStoreProvider_MembersInjector.injectPermissionsKeyValueStoreLazy(instance, DoubleCheck.lazy(providePermissionKeyValueStoreProvider));
    MultiProcessKeyValueStoreProvider_MembersInjector.injectPrismDirectedIdKeyValueStoreLazy(instance, DoubleCheck.lazy(providePrismDirectedIdKeyValueStoreProvider));
    MultiProcessKeyValueStoreProvider_MembersInjector.injectAvatarKeyValueStoreObs(instance, provideAvatarKeyValueStoreObservableProvider.get());
    MultiProcessKeyValueStoreProvider_MembersInjector.injectProfileSuggestionsKeyValueStoreObs(instance, provideProfileSuggestionsKeyValueStoreObservableProvider.get());
    MultiProcessKeyValueStoreProvider_MembersInjector.injectProfilesDirtyKeyValueStoreObs(instance, provideProfilesDirtyKeyValueStoreObservableProvider.get());
    MultiProcessKeyValueStoreProvider_MembersInjector.injectProfilesKeyValueStoreObs(instance, provideProfilesKeyValueStoreObservableProvider.get());
    return instance;
  }

  /**
   * Collects the one required module; build() fails fast if it was never set.
   */
  public static final class Builder {
    private ContextModule contextModule;

    private Builder() {
    }

    public MultiProcessStoreProviderDeps build() {
      // Calling build() without contextModule throws an IllegalStateException naming
      // ContextModule, instead of failing later inside a provider.
      if (contextModule == null) {
        throw new IllegalStateException(ContextModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerMultiProcessStoreProviderDeps(this);
    }

    public Builder contextModule(ContextModule contextModule) {
      // A null argument is rejected here with a NullPointerException, so the null test in build()
      // only catches the case where contextModule was never set.
      this.contextModule = Preconditions.checkNotNull(contextModule);
      return this;
    }
  }
}
