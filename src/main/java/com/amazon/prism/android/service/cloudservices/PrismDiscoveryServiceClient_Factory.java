/*
 * Dagger factory that creates a new PrismDiscoveryServiceClient on each get() call, taking the
 * configuration, region router and HTTP client from their providers at that moment rather than at
 * construction.
 */
package com.amazon.prism.android.service.cloudservices;

import com.amazon.prism.android.service.configuration.AppConfiguration;
import com.amazon.prism.android.service.network.CustomHttpClient;
import com.amazon.prism.android.service.route.RegionRouter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PrismDiscoveryServiceClient_Factory implements Factory<PrismDiscoveryServiceClient> {
  private final Provider<AppConfiguration> configurationProvider;

  private final Provider<RegionRouter> regionRouterProvider;

  private final Provider<CustomHttpClient> customHttpClientProvider;

  public PrismDiscoveryServiceClient_Factory(Provider<AppConfiguration> configurationProvider,
      Provider<RegionRouter> regionRouterProvider,
      Provider<CustomHttpClient> customHttpClientProvider) {
    this.configurationProvider = configurationProvider;
    this.regionRouterProvider = regionRouterProvider;
    this.customHttpClientProvider = customHttpClientProvider;
  }

  @Override
  public PrismDiscoveryServiceClient get() {
    // Provider order must match the client constructor: configuration, region router, then HTTP
    // client. Each get() asks every provider again, so whether instances are shared is up to the
    // providers.
    return new PrismDiscoveryServiceClient(configurationProvider.get(), regionRouterProvider.get(), customHttpClientProvider.get());
  }

  /**
   * Static entry point equivalent to calling the constructor.
   */
  public static Factory<PrismDiscoveryServiceClient> create(Provider<AppConfiguration> configurationProvider, Provider<RegionRouter> regionRouterProvider, Provider<CustomHttpClient> customHttpClientProvider) {
    return new PrismDiscoveryServiceClient_Factory(configurationProvider, regionRouterProvider, customHttpClientProvider);
  }
}
