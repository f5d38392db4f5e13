/*
 * Dagger factory for NetworkStateChangedHandler that holds a provider for each of the handler's
 * six constructor arguments. get pulls one value from each provider, in constructor order, and
 * builds a new handler per call with no caching. create just wraps the providers.
 */
package com.amazon.prism.android.service.lifecycle.device.network;

import android.content.Context;

import com.amazon.prism.android.service.cloudservices.PrismDiscoveryServiceClient;
import com.amazon.prism.android.service.event.EventProcessor;
import com.amazon.prism.android.service.providers.PrismEventContextProvider;
import com.amazon.prism.android.service.serviceclients.MapService;
import com.amazon.prism.metadata.CustomerMetadata;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NetworkStateChangedHandler_Factory implements Factory<NetworkStateChangedHandler> {
  private final Provider<Context> contextProvider;

  private final Provider<EventProcessor> eventProcessorProvider;

  private final Provider<MapService> mapServiceProvider;

  /**
   * This field lacks the usual Provider suffix but, like the other fields, holds a provider, here
   * of PrismEventContextProvider.
   */
  private final Provider<PrismEventContextProvider> prismEventContextProvider;

  private final Provider<PrismDiscoveryServiceClient> prismDiscoveryServiceClientProvider;

  private final Provider<CustomerMetadata> customerMetadataProvider;

  public NetworkStateChangedHandler_Factory(Provider<Context> contextProvider,
      Provider<EventProcessor> eventProcessorProvider,
      Provider<MapService> mapServiceProvider,
      Provider<PrismEventContextProvider> prismEventContextProvider,
      Provider<PrismDiscoveryServiceClient> prismDiscoveryServiceClientProvider,
      Provider<CustomerMetadata> customerMetadataProvider) {
    this.contextProvider = contextProvider;
    this.eventProcessorProvider = eventProcessorProvider;
    this.mapServiceProvider = mapServiceProvider;
    this.prismEventContextProvider = prismEventContextProvider;
    this.prismDiscoveryServiceClientProvider = prismDiscoveryServiceClientProvider;
    this.customerMetadataProvider = customerMetadataProvider;
  }

  @Override
  public NetworkStateChangedHandler get() {
    // The argument order must match the NetworkStateChangedHandler constructor exactly. The
    // handler fetches TaskQueue.shared itself, so no queue provider is needed.
    return new NetworkStateChangedHandler(contextProvider.get(), eventProcessorProvider.get(), mapServiceProvider.get(), prismEventContextProvider.get(), prismDiscoveryServiceClientProvider.get(), customerMetadataProvider.get());
  }

  /**
   * Static entry point used to wire the binding; it only stores the providers and resolves none of
   * them until get is called.
   */
  public static Factory<NetworkStateChangedHandler> create(Provider<Context> contextProvider,
      Provider<EventProcessor> eventProcessorProvider,
      Provider<MapService> mapServiceProvider,
      Provider<PrismEventContextProvider> prismEventContextProvider,
      Provider<PrismDiscoveryServiceClient> prismDiscoveryServiceClientProvider,
      Provider<CustomerMetadata> customerMetadataProvider) {
    return new NetworkStateChangedHandler_Factory(contextProvider, eventProcessorProvider, mapServiceProvider, prismEventContextProvider, prismDiscoveryServiceClientProvider, customerMetadataProvider);
  }
}
