/*
 * Wraps ServiceModule.providesTokenManager as a Factory. Each get() resolves the Context provider
 * and has the module build a TokenManagement from it.
 */
package com.amazon.prism.android.service.serviceclients;

import android.content.Context;

import com.amazon.identity.auth.device.api.TokenManagement;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ServiceModule_ProvidesTokenManagerFactory implements Factory<TokenManagement> {
  private final ServiceModule module;

  private final Provider<Context> contextProvider;

  public ServiceModule_ProvidesTokenManagerFactory(ServiceModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public TokenManagement get() {
    // Every get() yields a new TokenManagement because the module uses new. A null return becomes
    // a NullPointerException with this message.
    return Preconditions.checkNotNull(module.providesTokenManager(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TokenManagement> create(ServiceModule module,
      Provider<Context> contextProvider) {
    return new ServiceModule_ProvidesTokenManagerFactory(module, contextProvider);
  }

  /**
   * Proxies {@link ServiceModule#providesTokenManager(Context)}.
   */
  public static TokenManagement proxyProvidesTokenManager(ServiceModule instance, Context context) {
    // Direct route to the module for callers that already have a Context; no null check is
    // applied.
    return instance.providesTokenManager(context);
  }
}
