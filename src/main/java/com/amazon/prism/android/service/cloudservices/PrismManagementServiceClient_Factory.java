/*
 * Dagger factory that creates a new PrismManagementServiceClient on each get() call, taking the
 * HTTP client, region router and configuration from their providers at that moment.
 */
package com.amazon.prism.android.service.cloudservices;

import com.amazon.prism.android.service.configuration.AppConfiguration;
import com.amazon.prism.android.service.network.CustomHttpClient;
import com.amazon.prism.android.service.route.RegionRouter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PrismManagementServiceClient_Factory implements Factory<PrismManagementServiceClient> {
  private final Provider<CustomHttpClient> customHttpClientProvider;

  private final Provider<RegionRouter> regionRouterProvider;

  private final Provider<AppConfiguration> configurationProvider;

  public PrismManagementServiceClient_Factory(Provider<CustomHttpClient> customHttpClientProvider,
      Provider<RegionRouter> regionRouterProvider,
      Provider<AppConfiguration> configurationProvider) {
    this.customHttpClientProvider = customHttpClientProvider;
    this.regionRouterProvider = regionRouterProvider;
    this.configurationProvider = configurationProvider;
  }

  @Override
  public PrismManagementServiceClient get() {
    // Argument order here is HTTP client, region router, configuration, which differs from the
    // discovery client factory. Each get() asks every provider again.
    return new PrismManagementServiceClient(customHttpClientProvider.get(), regionRouterProvider.get(), configurationProvider.get());
  }

  /**
   * Static entry point equivalent to calling the constructor.
   */
  public static Factory<PrismManagementServiceClient> create(Provider<CustomHttpClient> customHttpClientProvider, Provider<RegionRouter> regionRouterProvider, Provider<AppConfiguration> configurationProvider) {
    return new PrismManagementServiceClient_Factory(customHttpClientProvider, regionRouterProvider, configurationProvider);
  }
}
