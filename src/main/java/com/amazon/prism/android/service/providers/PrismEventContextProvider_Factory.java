/*
 * Builds PrismEventContextProvider instances for Dagger from three injected providers.
 * Construction only stores the providers; each dependency is fetched when get() runs.
 */
package com.amazon.prism.android.service.providers;

import com.amazon.prism.android.service.serviceclients.AmazonProfileService;
import com.amazon.prism.android.service.serviceclients.MapService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PrismEventContextProvider_Factory implements Factory<PrismEventContextProvider> {
  private final Provider<AuthProofProvider> authProofProvider;
  private final Provider<AmazonProfileService> amazonProfileServiceProvider;
  private final Provider<MapService> mapServiceProvider;

  public PrismEventContextProvider_Factory(Provider<AuthProofProvider> authProofProvider,
      Provider<AmazonProfileService> amazonProfileServiceProvider,
      Provider<MapService> mapServiceProvider) {  
    this.authProofProvider = authProofProvider;
    this.amazonProfileServiceProvider = amazonProfileServiceProvider;
    this.mapServiceProvider = mapServiceProvider;
  }

  @Override
  public final PrismEventContextProvider get() {  
    // Each call returns a new PrismEventContextProvider. Whether the auth proof provider, profile
    // service and map service are shared between calls depends on what the three providers return.
    return new PrismEventContextProvider(
		authProofProvider.get(),
		amazonProfileServiceProvider.get(),
		mapServiceProvider.get());  }

  /**
   * Static entry point that wraps the three providers without resolving any of them; nothing is
   * fetched until get().
   */
  public static Factory<PrismEventContextProvider> create(
  	  Provider<AuthProofProvider> authProofProvider,
  	  Provider<AmazonProfileService> amazonProfileServiceProvider,
  	  Provider<MapService> mapServiceProvider) {      return new PrismEventContextProvider_Factory(
  	authProofProvider, amazonProfileServiceProvider, mapServiceProvider);
  }
}
