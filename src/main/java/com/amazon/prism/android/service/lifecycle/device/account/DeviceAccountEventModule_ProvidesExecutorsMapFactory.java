/*
 * Supplies the device-account module's map from event type to executor lists. get pulls the
 * account-added and account-removed executor lists from their providers, hands both to the
 * module's providesExecutorsMap, and rejects a null result. create builds an instance from the
 * module and the two providers, and proxyProvidesExecutorsMap calls the module method directly.
 */
package com.amazon.prism.android.service.lifecycle.device.account;

import com.amazon.prism.android.service.event.EventType;
import com.amazon.prism.android.service.event.executors.EventExecutor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;
import java.util.Map;

import javax.inject.Provider;

public final class DeviceAccountEventModule_ProvidesExecutorsMapFactory implements Factory<Map<EventType, List<EventExecutor>>> {
  private final DeviceAccountEventModule module;

  /**
   * Source of the list passed as the first argument of providesExecutorsMap; this provider and the
   * account-removed one are both queried again on every get call.
   */
  private final Provider<List<EventExecutor>> accountAddedExecutorsProvider;

  private final Provider<List<EventExecutor>> accountRemovedExecutorsProvider;

  public DeviceAccountEventModule_ProvidesExecutorsMapFactory(DeviceAccountEventModule module,
      Provider<List<EventExecutor>> accountAddedExecutorsProvider,
      Provider<List<EventExecutor>> accountRemovedExecutorsProvider) {
    this.module = module;
    this.accountAddedExecutorsProvider = accountAddedExecutorsProvider;
    this.accountRemovedExecutorsProvider = accountRemovedExecutorsProvider;
  }

  @Override
  public Map<EventType, List<EventExecutor>> get() {
    // Throws NullPointerException with this message if the module returns null, so callers of get
    // never receive a null map.
    return Preconditions.checkNotNull(module.providesExecutorsMap(accountAddedExecutorsProvider.get(), accountRemovedExecutorsProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Map<EventType, List<EventExecutor>>> create(DeviceAccountEventModule module,
      Provider<List<EventExecutor>> accountAddedExecutorsProvider,
      Provider<List<EventExecutor>> accountRemovedExecutorsProvider) {
    return new DeviceAccountEventModule_ProvidesExecutorsMapFactory(module, accountAddedExecutorsProvider, accountRemovedExecutorsProvider);
  }

  /**
   * Proxies {@link DeviceAccountEventModule#providesExecutorsMap(List, List)}.
   */
  public static Map<EventType, List<EventExecutor>> proxyProvidesExecutorsMap(
      DeviceAccountEventModule instance, List<EventExecutor> accountAddedExecutors,
      List<EventExecutor> accountRemovedExecutors) {
    // Unlike get, this path neither consults providers nor checks the result for null.
    return instance.providesExecutorsMap(accountAddedExecutors, accountRemovedExecutors);
  }
}
