/*
 * Dagger factory that constructs a new RemoteConfigSyncKeeper on each get() from the app
 * configuration provider and the preferences accessor provider.
 */
package com.amazon.prism.android.service.configuration.synchronization;

import com.amazon.prism.android.service.configuration.AppConfiguration;
import com.amazon.prism.service.utils.SharedPreferencesAccessor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RemoteConfigSyncKeeper_Factory implements Factory<RemoteConfigSyncKeeper> {
  private final Provider<AppConfiguration> configurationProvider;

  private final Provider<SharedPreferencesAccessor> sharedPrefsStoreProvider;

  public RemoteConfigSyncKeeper_Factory(Provider<AppConfiguration> configurationProvider,
      Provider<SharedPreferencesAccessor> sharedPrefsStoreProvider) {
    this.configurationProvider = configurationProvider;
    this.sharedPrefsStoreProvider = sharedPrefsStoreProvider;
  }

  @Override
  public RemoteConfigSyncKeeper get() {
    // The keeper holds no schedule in memory and reads the next sync time from the accessor on
    // every check.
    return new RemoteConfigSyncKeeper(configurationProvider.get(), sharedPrefsStoreProvider.get());
  }

  /**
   * Stores the providers only, and neither is queried until get().
   */
  public static Factory<RemoteConfigSyncKeeper> create(
      Provider<AppConfiguration> configurationProvider,
      Provider<SharedPreferencesAccessor> sharedPrefsStoreProvider) {
    return new RemoteConfigSyncKeeper_Factory(configurationProvider, sharedPrefsStoreProvider);
  }
}
