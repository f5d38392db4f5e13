/*
 * Builds an EventExecutorsFactory by calling DeviceAccountEventModule.providesExecutorsFactory
 * with two values obtained from providers: a map from event type to executor lists, and a default
 * list. get resolves both providers each time and yields a new EventExecutorsFactory on every
 * call.
 */
package com.amazon.prism.android.service.lifecycle.device.account;

import com.amazon.prism.android.service.event.EventExecutorsFactory;
import com.amazon.prism.android.service.event.EventType;
import com.amazon.prism.android.service.event.executors.EventExecutor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;
import java.util.Map;

import javax.inject.Provider;

public final class DeviceAccountEventModule_ProvidesExecutorsFactoryFactory implements Factory<EventExecutorsFactory> {
  private final DeviceAccountEventModule module;

  /**
   * There are two providers of different types: one for the per-event map and one for the default
   * list.
   */
  private final Provider<Map<EventType, List<EventExecutor>>> executorsMapProvider;

  private final Provider<List<EventExecutor>> defaultExecutorsProvider;

  public DeviceAccountEventModule_ProvidesExecutorsFactoryFactory(DeviceAccountEventModule module,
      Provider<Map<EventType, List<EventExecutor>>> executorsMapProvider,
      Provider<List<EventExecutor>> defaultExecutorsProvider) {
    this.module = module;
    this.executorsMapProvider = executorsMapProvider;
    this.defaultExecutorsProvider = defaultExecutorsProvider;
  }

  /**
   * The map provider is asked before the default list provider. checkNotNull throws
   * NullPointerException with the message on a null result, which the shown module method, a plain
   * constructor call, cannot return.
   */
  @Override
  public EventExecutorsFactory get() {
    return Preconditions.checkNotNull(
        module.providesExecutorsFactory(executorsMapProvider.get(), defaultExecutorsProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<EventExecutorsFactory> create(DeviceAccountEventModule module,
      Provider<Map<EventType, List<EventExecutor>>> executorsMapProvider,
      Provider<List<EventExecutor>> defaultExecutorsProvider) {
    return new DeviceAccountEventModule_ProvidesExecutorsFactoryFactory(module, executorsMapProvider, defaultExecutorsProvider);
  }

  /**
   * Bypasses both the providers and the null check.
   */
  public static EventExecutorsFactory proxyProvidesExecutorsFactory(DeviceAccountEventModule instance,
      Map<EventType, List<EventExecutor>> executorsMap,
      List<EventExecutor> defaultExecutors) {
    return instance.providesExecutorsFactory(executorsMap, defaultExecutors);
  }
}
