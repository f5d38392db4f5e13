/*
 * Wraps ServiceModule.providesHouseholdManager as a Factory. On each get() it resolves the Context
 * provider and passes the result to the module.
 */
package com.amazon.prism.android.service.serviceclients;

import android.content.Context;

import com.amazon.householdclient.HouseholdManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ServiceModule_ProvidesHouseholdManagerFactory implements Factory<HouseholdManager> {
  private final ServiceModule module;

  private final Provider<Context> contextProvider;

  public ServiceModule_ProvidesHouseholdManagerFactory(ServiceModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public HouseholdManager get() {
    // Because the module constructs with new, each get() returns a different HouseholdManager. A
    // null return is turned into a NullPointerException carrying this message.
    return Preconditions.checkNotNull(module.providesHouseholdManager(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HouseholdManager> create(ServiceModule module,
      Provider<Context> contextProvider) {
    return new ServiceModule_ProvidesHouseholdManagerFactory(module, contextProvider);
  }

  /**
   * Proxies {@link ServiceModule#providesHouseholdManager(Context)}.
   */
  public static HouseholdManager proxyProvidesHouseholdManager(ServiceModule instance,
      Context context) {
    // Calls the module directly with a caller-supplied Context, so neither the provider nor the
    // null check is involved.
    return instance.providesHouseholdManager(context);
  }
}
