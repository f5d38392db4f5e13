/*
 * Dagger factory for SharedPreferenceStores. It resolves the Set<SharedPreferencesAccessor>
 * binding and wraps it in a new holder.
 */
package com.amazon.prism.android.service.store;

import com.amazon.prism.service.utils.SharedPreferencesAccessor;

import dagger.internal.Factory;

import java.util.Set;

import javax.inject.Provider;

public final class SharedPreferenceStores_Factory implements Factory<SharedPreferenceStores> {
  private final Provider<Set<SharedPreferencesAccessor>> sharedPreferencesAccessorsProvider;

  public SharedPreferenceStores_Factory(
      Provider<Set<SharedPreferencesAccessor>> sharedPreferencesAccessorsProvider) {
    this.sharedPreferencesAccessorsProvider = sharedPreferencesAccessorsProvider;
  }

  @Override
  public SharedPreferenceStores get() {
    // Every get() resolves the set again and constructs a new holder, with no caching and no null
    // check on the result.
    return newSharedPreferenceStores(sharedPreferencesAccessorsProvider.get());
  }

  public static Factory<SharedPreferenceStores> create(
      Provider<Set<SharedPreferencesAccessor>> sharedPreferencesAccessorsProvider) {
    return new SharedPreferenceStores_Factory(sharedPreferencesAccessorsProvider);
  }

  /**
   * Static helper for callers that already hold the accessor set. It reaches the package-private
   * constructor from within the package.
   */
  public static SharedPreferenceStores newSharedPreferenceStores(
      Set<SharedPreferencesAccessor> sharedPreferencesAccessors) {
    return new SharedPreferenceStores(sharedPreferencesAccessors);
  }
}
