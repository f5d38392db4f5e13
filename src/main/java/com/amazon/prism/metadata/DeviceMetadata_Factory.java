/*
 * Dagger factory that builds a new DeviceMetadata on each get() call from the SysProperties
 * provider it was created with.
 */
package com.amazon.prism.metadata;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeviceMetadata_Factory implements Factory<DeviceMetadata> {
  private final Provider<SysProperties> sysPropertiesProvider;

  public DeviceMetadata_Factory(Provider<SysProperties> sysPropertiesProvider) {
    this.sysPropertiesProvider = sysPropertiesProvider;
  }

  @SuppressWarnings("RedundantCast")
  @Override
  public final DeviceMetadata get() {
    return new DeviceMetadata(sysPropertiesProvider.get());
  }

  public static Factory<DeviceMetadata> create(Provider<SysProperties> sysPropertiesProvider) {
    return new DeviceMetadata_Factory(sysPropertiesProvider);
  }
}
