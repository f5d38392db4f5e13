/*
 * Supplies HeadersUtil instances through Dagger's Factory interface by holding one provider for
 * each constructor dependency. Each get() pulls device, customer and app metadata from those
 * providers at that moment and builds a new HeadersUtil. create is a static equivalent of the
 * constructor.
 */
package com.amazon.prism.android.service.utils;

import com.amazon.prism.android.service.metadata.PrismMetadata;
import com.amazon.prism.metadata.CustomerMetadata;
import com.amazon.prism.metadata.DeviceMetadata;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HeadersUtil_Factory implements Factory<HeadersUtil> {
  private final Provider<DeviceMetadata> deviceMetadataProvider;

  private final Provider<CustomerMetadata> customerMetadataProvider;

  private final Provider<PrismMetadata> prismMetadataProvider;

  public HeadersUtil_Factory(
      Provider<DeviceMetadata> deviceMetadataProvider,
      Provider<CustomerMetadata> customerMetadataProvider,
      Provider<PrismMetadata> prismMetadataProvider) {
    this.deviceMetadataProvider = deviceMetadataProvider;
    this.customerMetadataProvider = customerMetadataProvider;
    this.prismMetadataProvider = prismMetadataProvider;
  }

  @Override
  public HeadersUtil get() {
    // No caching happens here: every get() asks all three providers again and returns a distinct
    // HeadersUtil, so any sharing depends on what the providers return.
    return new HeadersUtil(deviceMetadataProvider.get(), customerMetadataProvider.get(), prismMetadataProvider.get());
  }

  public static Factory<HeadersUtil> create(
      Provider<DeviceMetadata> deviceMetadataProvider,
      Provider<CustomerMetadata> customerMetadataProvider,
      Provider<PrismMetadata> prismMetadataProvider) {
    return new HeadersUtil_Factory(deviceMetadataProvider, customerMetadataProvider, prismMetadataProvider);
  }
}
