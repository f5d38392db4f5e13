/*
 * Wraps ServiceModule.providesMapAccountManager as a Factory. Each get() resolves the Context
 * provider and passes the result to the module, which builds the account manager.
 */
package com.amazon.prism.android.service.serviceclients;

import android.content.Context;

import com.amazon.identity.auth.device.api.MAPAccountManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ServiceModule_ProvidesMapAccountManagerFactory implements Factory<MAPAccountManager> {
  private final ServiceModule module;

  private final Provider<Context> contextProvider;

  public ServiceModule_ProvidesMapAccountManagerFactory(ServiceModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public MAPAccountManager get() {
    // A new MAPAccountManager is constructed on every call, since neither the module nor this
    // factory caches. A null from the module raises a NullPointerException with this message.
    return Preconditions.checkNotNull(module.providesMapAccountManager(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MAPAccountManager> create(ServiceModule module,
      Provider<Context> contextProvider) {
    return new ServiceModule_ProvidesMapAccountManagerFactory(module, contextProvider);
  }

  /**
   * Proxies {@link ServiceModule#providesMapAccountManager(Context)}.
   */
  public static MAPAccountManager proxyProvidesMapAccountManager(ServiceModule instance,
      Context context) {
    // Calls the module with a Context the caller already holds, bypassing both the provider and
    // the null check.
    return instance.providesMapAccountManager(context);
  }
}
