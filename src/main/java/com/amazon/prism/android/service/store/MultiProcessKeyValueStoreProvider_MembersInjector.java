/*
 * Supplies a MultiProcessKeyValueStoreProvider with its six store dependencies by writing straight
 * into its package-visible fields. The six providers are captured once at construction.
 * injectMembers then wraps the two KeyValueStore providers in DoubleCheck.lazy, so those stores
 * are built only on the first Lazy.get, while the four Observable providers are resolved at once.
 * The provider reaches this through inject(this) in onCreate. That call must come before onCreate
 * turns each observable into a Future, or those fields would still be null.
 */
package com.amazon.prism.android.service.store;

import com.amazon.prism.keyvaluestore.KeyValueStore;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import io.reactivex.rxjava3.core.Observable;

import javax.inject.Provider;

public final class MultiProcessKeyValueStoreProvider_MembersInjector implements MembersInjector<MultiProcessKeyValueStoreProvider> {
  /**
   * Source for the Permission store; it stays unresolved here, so the store is not created until
   * getPreferenceStore asks the Lazy for it.
   */
  private final Provider<KeyValueStore> permissionsKeyValueStoreLazyProvider;

  private final Provider<KeyValueStore> prismDirectedIdKeyValueStoreLazyProvider;

  /**
   * Source for the Avatars observable; unlike the two Lazy-backed stores, it is resolved during
   * injection, not on first use.
   */
  private final Provider<Observable<KeyValueStore>> avatarKeyValueStoreObsProvider;

  private final Provider<Observable<KeyValueStore>> profileSuggestionsKeyValueStoreObsProvider;

  private final Provider<Observable<KeyValueStore>> profilesDirtyKeyValueStoreObsProvider;

  private final Provider<Observable<KeyValueStore>> profilesKeyValueStoreObsProvider;

  public MultiProcessKeyValueStoreProvider_MembersInjector(
      Provider<KeyValueStore> permissionsKeyValueStoreLazyProvider,
      Provider<KeyValueStore> prismDirectedIdKeyValueStoreLazyProvider,
      Provider<Observable<KeyValueStore>> avatarKeyValueStoreObsProvider,
      Provider<Observable<KeyValueStore>> profileSuggestionsKeyValueStoreObsProvider,
      Provider<Observable<KeyValueStore>> profilesDirtyKeyValueStoreObsProvider,
      Provider<Observable<KeyValueStore>> profilesKeyValueStoreObsProvider) {
    this.permissionsKeyValueStoreLazyProvider = permissionsKeyValueStoreLazyProvider;
    this.prismDirectedIdKeyValueStoreLazyProvider = prismDirectedIdKeyValueStoreLazyProvider;
    this.avatarKeyValueStoreObsProvider = avatarKeyValueStoreObsProvider;
    this.profileSuggestionsKeyValueStoreObsProvider = profileSuggestionsKeyValueStoreObsProvider;
    this.profilesDirtyKeyValueStoreObsProvider = profilesDirtyKeyValueStoreObsProvider;
    this.profilesKeyValueStoreObsProvider = profilesKeyValueStoreObsProvider;
  }

  public static MembersInjector<MultiProcessKeyValueStoreProvider> create(
      Provider<KeyValueStore> permissionsKeyValueStoreLazyProvider,
      Provider<KeyValueStore> prismDirectedIdKeyValueStoreLazyProvider,
      Provider<Observable<KeyValueStore>> avatarKeyValueStoreObsProvider,
      Provider<Observable<KeyValueStore>> profileSuggestionsKeyValueStoreObsProvider,
      Provider<Observable<KeyValueStore>> profilesDirtyKeyValueStoreObsProvider,
      Provider<Observable<KeyValueStore>> profilesKeyValueStoreObsProvider) {
    // Each call builds a new injector around the given providers; nothing is cached between calls.
    return new MultiProcessKeyValueStoreProvider_MembersInjector(permissionsKeyValueStoreLazyProvider, prismDirectedIdKeyValueStoreLazyProvider, avatarKeyValueStoreObsProvider, profileSuggestionsKeyValueStoreObsProvider, profilesDirtyKeyValueStoreObsProvider, profilesKeyValueStoreObsProvider);
  }

  @Override
  public void injectMembers(MultiProcessKeyValueStoreProvider instance) {
    // DoubleCheck.lazy fetches the store once on the first get and returns that same instance
    // afterwards; each of the two fields gets its own wrapper.
    injectPermissionsKeyValueStoreLazy(instance, DoubleCheck.lazy(permissionsKeyValueStoreLazyProvider));
    injectPrismDirectedIdKeyValueStoreLazy(instance, DoubleCheck.lazy(prismDirectedIdKeyValueStoreLazyProvider));
    // These four fields take whatever the providers return right now; the provider's onCreate then
    // calls toFuture on each, and its later get calls wait for the observable's item for up to the
    // 5 second timeout.
    injectAvatarKeyValueStoreObs(instance, avatarKeyValueStoreObsProvider.get());
    injectProfileSuggestionsKeyValueStoreObs(instance, profileSuggestionsKeyValueStoreObsProvider.get());
    injectProfilesDirtyKeyValueStoreObs(instance, profilesDirtyKeyValueStoreObsProvider.get());
    injectProfilesKeyValueStoreObs(instance, profilesKeyValueStoreObsProvider.get());
  }

  /**
   * Each static setter assigns one field and touches no other, so a single dependency can be set
   * apart from injectMembers.
   */
  public static void injectPermissionsKeyValueStoreLazy(MultiProcessKeyValueStoreProvider instance,
      Lazy<KeyValueStore> permissionsKeyValueStoreLazy) {
    instance.permissionsKeyValueStoreLazy = permissionsKeyValueStoreLazy;
  }

  public static void injectPrismDirectedIdKeyValueStoreLazy(MultiProcessKeyValueStoreProvider instance,
      Lazy<KeyValueStore> prismDirectedIdKeyValueStoreLazy) {
    instance.prismDirectedIdKeyValueStoreLazy = prismDirectedIdKeyValueStoreLazy;
  }

  public static void injectAvatarKeyValueStoreObs(MultiProcessKeyValueStoreProvider instance,
      Observable<KeyValueStore> avatarKeyValueStoreObs) {
    instance.avatarKeyValueStoreObs = avatarKeyValueStoreObs;
  }

  public static void injectProfileSuggestionsKeyValueStoreObs(
      MultiProcessKeyValueStoreProvider instance,
      Observable<KeyValueStore> profileSuggestionsKeyValueStoreObs) {
    instance.profileSuggestionsKeyValueStoreObs = profileSuggestionsKeyValueStoreObs;
  }

  public static void injectProfilesDirtyKeyValueStoreObs(MultiProcessKeyValueStoreProvider instance,
      Observable<KeyValueStore> profilesDirtyKeyValueStoreObs) {
    instance.profilesDirtyKeyValueStoreObs = profilesDirtyKeyValueStoreObs;
  }

  public static void injectProfilesKeyValueStoreObs(MultiProcessKeyValueStoreProvider instance,
      Observable<KeyValueStore> profilesKeyValueStoreObs) {
    instance.profilesKeyValueStoreObs = profilesKeyValueStoreObs;
  }
}
