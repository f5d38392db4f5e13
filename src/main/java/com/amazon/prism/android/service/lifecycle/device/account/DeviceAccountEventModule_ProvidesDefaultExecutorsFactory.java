/*
 * Supplies the default executor list by calling DeviceAccountEventModule.providesDefaultExecutors,
 * which returns a new empty list each time; get adds a null check and the proxy does not.
 */
package com.amazon.prism.android.service.lifecycle.device.account;

import com.amazon.prism.android.service.event.executors.EventExecutor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class DeviceAccountEventModule_ProvidesDefaultExecutorsFactory implements Factory<List<EventExecutor>> {
  private final DeviceAccountEventModule module;

  public DeviceAccountEventModule_ProvidesDefaultExecutorsFactory(
      DeviceAccountEventModule module) {
    this.module = module;
  }

  /**
   * No providers are needed because the module method takes no arguments; every call yields a
   * distinct empty list.
   */
  @Override
  public List<EventExecutor> get() {
    return Preconditions.checkNotNull(
        module.providesDefaultExecutors(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<List<EventExecutor>> create(DeviceAccountEventModule module) {
    return new DeviceAccountEventModule_ProvidesDefaultExecutorsFactory(module);
  }

  public static List<EventExecutor> proxyProvidesDefaultExecutors(DeviceAccountEventModule instance) {
    return instance.providesDefaultExecutors();
  }
}
