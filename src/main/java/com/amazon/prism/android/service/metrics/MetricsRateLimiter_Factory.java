/*
 * Dagger factory that assembles a MetricsRateLimiter from a shared-preferences accessor and the
 * app configuration, each obtained from its own provider.
 */
package com.amazon.prism.android.service.metrics;

import com.amazon.prism.android.service.configuration.AppConfiguration;
import com.amazon.prism.service.utils.SharedPreferencesAccessor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MetricsRateLimiter_Factory implements Factory<MetricsRateLimiter> {
  private final Provider<SharedPreferencesAccessor> sharedPrefsStoreProvider;

  private final Provider<AppConfiguration> configurationProvider;

  public MetricsRateLimiter_Factory(
      Provider<SharedPreferencesAccessor> sharedPrefsStoreProvider,
      Provider<AppConfiguration> configurationProvider) {
    this.sharedPrefsStoreProvider = sharedPrefsStoreProvider;
    this.configurationProvider = configurationProvider;
  }

  @Override
  public final MetricsRateLimiter get() {
    // Each call makes a fresh limiter, but counts and timestamps live in the preferences store
    // rather than the instance, so limiters built on the same store share their state.
    return new MetricsRateLimiter(sharedPrefsStoreProvider.get(), configurationProvider.get());
  }

  public static Factory<MetricsRateLimiter> create(
      Provider<SharedPreferencesAccessor> sharedPrefsStoreProvider,
      Provider<AppConfiguration> configurationProvider) {
    return new MetricsRateLimiter_Factory(sharedPrefsStoreProvider, configurationProvider);
  }

  /**
   * Direct construction path for callers that already hold both dependencies.
   */
  public static MetricsRateLimiter newMetricsRateLimiter(
      SharedPreferencesAccessor sharedPrefsStore, AppConfiguration configuration) {
    return new MetricsRateLimiter(sharedPrefsStore, configuration);
  }
}
