/*
 * Creates AuthProofProvider instances for Dagger's Factory interface. It holds only a MapService
 * provider and asks it for a MapService on each get() call, so the dependency is resolved when a
 * provider is built, not when the factory is.
 */
package com.amazon.prism.android.service.providers;

import com.amazon.prism.android.service.serviceclients.MapService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthProofProvider_Factory implements Factory<AuthProofProvider> {
  private final Provider<MapService> mapServiceProvider;

  public AuthProofProvider_Factory(Provider<MapService> mapServiceProvider) {  
    this.mapServiceProvider = mapServiceProvider;
  }

  @Override
  public final AuthProofProvider get() {  
    return new AuthProofProvider(
		mapServiceProvider.get());  }

  public static Factory<AuthProofProvider> create(Provider<MapService> mapServiceProvider) {      return new AuthProofProvider_Factory(mapServiceProvider);
  }
}
