/*
 * A javax.inject Provider factory for LocalStorageManager: it holds one provider per store and, on
 * each get, builds a new manager from whatever stores the providers return at that moment.
 */
package com.amazon.prism.android.service.datafetcher;

import com.amazon.prism.android.service.store.profile.AvatarStore;
import com.amazon.prism.android.service.store.profile.PrismDirectedIdStore;
import com.amazon.prism.android.service.store.profile.ProfileSuggestionsStore;
import com.amazon.prism.android.service.store.profile.ProfilesStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocalStorageManager_Factory implements Factory<LocalStorageManager> {
  private final Provider<AvatarStore> avatarStoreProvider;

  private final Provider<ProfilesStore> profilesStoreProvider;

  private final Provider<ProfileSuggestionsStore> profileSuggestionsStoreProvider;

  private final Provider<PrismDirectedIdStore> prismDirectedIdStoreProvider;

  public LocalStorageManager_Factory(Provider<AvatarStore> avatarStoreProvider,
      Provider<ProfilesStore> profilesStoreProvider,
      Provider<ProfileSuggestionsStore> profileSuggestionsStoreProvider,
      Provider<PrismDirectedIdStore> prismDirectedIdStoreProvider) {
    this.avatarStoreProvider = avatarStoreProvider;
    this.profilesStoreProvider = profilesStoreProvider;
    this.profileSuggestionsStoreProvider = profileSuggestionsStoreProvider;
    this.prismDirectedIdStoreProvider = prismDirectedIdStoreProvider;
  }

  @Override
  public final LocalStorageManager get() {
    return new LocalStorageManager(avatarStoreProvider.get(), profilesStoreProvider.get(), profileSuggestionsStoreProvider.get(), prismDirectedIdStoreProvider.get());
  }

  /**
   * Static entry point that just wraps the four providers, in the same order as the constructor.
   */
  public static Factory<LocalStorageManager> create(
      Provider<AvatarStore> avatarStoreProvider, Provider<ProfilesStore> profilesStoreProvider,
      Provider<ProfileSuggestionsStore> profileSuggestionsStoreProvider,
      Provider<PrismDirectedIdStore> prismDirectedIdStoreProvider) {
    return new LocalStorageManager_Factory(avatarStoreProvider, profilesStoreProvider, profileSuggestionsStoreProvider, prismDirectedIdStoreProvider);
  }
}
