/*
 * Dagger factory for RemoteConfigManagerDecorator. It holds one provider per constructor argument,
 * and get() asks each provider for a value and builds a new decorator every time. The static
 * helpers create the factory or reach the package-private constructor through a public method.
 */
package com.amazon.prism.android.service.configuration.synchronization;

import com.amazon.prism.android.service.metadata.PrismMetadata;
import com.amazon.prism.android.service.route.RegionRouter;
import com.amazon.prism.metadata.CustomerMetadata;
import com.amazon.prism.metadata.DeviceMetadata;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RemoteConfigManagerDecorator_Factory implements Factory<RemoteConfigManagerDecorator> {
  private final Provider<DeviceMetadata> deviceMetadataProvider;

  private final Provider<CustomerMetadata> customerMetadataProvider;

  private final Provider<PrismMetadata> prismMetadataProvider;

  private final Provider<RegionRouter> regionRouterProvider;

  public RemoteConfigManagerDecorator_Factory(Provider<DeviceMetadata> deviceMetadataProvider,
      Provider<CustomerMetadata> customerMetadataProvider,
      Provider<PrismMetadata> prismMetadataProvider, Provider<RegionRouter> regionRouterProvider) {
    this.deviceMetadataProvider = deviceMetadataProvider;
    this.customerMetadataProvider = customerMetadataProvider;
    this.prismMetadataProvider = prismMetadataProvider;
    this.regionRouterProvider = regionRouterProvider;
  }

  @Override
  public RemoteConfigManagerDecorator get() {
    // Providers are queried in the constructor's parameter order: device metadata, customer
    // metadata, app metadata, then the region router.
    return newRemoteConfigManagerDecorator(deviceMetadataProvider.get(), customerMetadataProvider.get(), prismMetadataProvider.get(), regionRouterProvider.get());
  }

  /**
   * Wraps the four providers without calling them, so no dependency is resolved until get().
   */
  public static Factory<RemoteConfigManagerDecorator> create(
      Provider<DeviceMetadata> deviceMetadataProvider,
      Provider<CustomerMetadata> customerMetadataProvider,
      Provider<PrismMetadata> prismMetadataProvider, Provider<RegionRouter> regionRouterProvider) {
    return new RemoteConfigManagerDecorator_Factory(deviceMetadataProvider, customerMetadataProvider, prismMetadataProvider, regionRouterProvider);
  }

  /**
   * Public route to the package-private constructor, taking already resolved dependencies instead
   * of providers.
   */
  public static RemoteConfigManagerDecorator newRemoteConfigManagerDecorator(
      DeviceMetadata deviceMetadata, CustomerMetadata customerMetadata,
      PrismMetadata prismMetadata, RegionRouter regionRouter) {
    return new RemoteConfigManagerDecorator(deviceMetadata, customerMetadata, prismMetadata, regionRouter);
  }
}
