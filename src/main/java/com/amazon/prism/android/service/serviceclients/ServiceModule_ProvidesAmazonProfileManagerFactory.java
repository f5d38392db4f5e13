/*
 * Adapts ServiceModule.providesAmazonProfileManager to the Factory interface. It holds the module
 * and a Context provider; get() resolves the Context and delegates to the module. The static proxy
 * calls the same module method directly, without the null check.
 */
package com.amazon.prism.android.service.serviceclients;

import android.content.Context;

import com.amazon.android.amazonprofile.AmazonProfileManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ServiceModule_ProvidesAmazonProfileManagerFactory implements Factory<AmazonProfileManager> {
  private final ServiceModule module;

  private final Provider<Context> contextProvider;

  public ServiceModule_ProvidesAmazonProfileManagerFactory(ServiceModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AmazonProfileManager get() {
    // A null result from the module becomes a NullPointerException with this message instead of
    // reaching injected code. Whether repeated calls return one shared manager depends only on
    // getAmazonProfileManager.
    return Preconditions.checkNotNull(module.providesAmazonProfileManager(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AmazonProfileManager> create(ServiceModule module,
      Provider<Context> contextProvider) {
    return new ServiceModule_ProvidesAmazonProfileManagerFactory(module, contextProvider);
  }

  /**
   * Proxies {@link ServiceModule#providesAmazonProfileManager(Context)}.
   */
  public static AmazonProfileManager proxyProvidesAmazonProfileManager(ServiceModule instance,
      Context context) {
    // Uses a Context the caller supplies, so neither the provider nor the null check is involved.
    return instance.providesAmazonProfileManager(context);
  }
}
