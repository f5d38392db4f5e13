/*
 * Wraps ServiceModule.providesMAPActorManager as a Factory. Each get() resolves the Context
 * provider and delegates construction to the module.
 */
package com.amazon.prism.android.service.serviceclients;

import android.content.Context;

import com.amazon.identity.auth.device.api.MAPActorManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ServiceModule_ProvidesMAPActorManagerFactory implements Factory<MAPActorManager> {
  private final ServiceModule module;

  private final Provider<Context> contextProvider;

  public ServiceModule_ProvidesMAPActorManagerFactory(ServiceModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public MAPActorManager get() {
    // The module creates the actor manager with new, so every get() returns a fresh
    // MAPActorManager. A null result fails here with a NullPointerException and this message.
    return Preconditions.checkNotNull(module.providesMAPActorManager(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MAPActorManager> create(ServiceModule module,
      Provider<Context> contextProvider) {
    return new ServiceModule_ProvidesMAPActorManagerFactory(module, contextProvider);
  }

  /**
   * Proxies {@link ServiceModule#providesMAPActorManager(Context)}.
   */
  public static MAPActorManager proxyProvidesMAPActorManager(ServiceModule instance,
      Context context) {
    // Skips the Context provider and the null check; the caller's Context goes straight to the
    // module.
    return instance.providesMAPActorManager(context);
  }
}
