/*
 * Dagger factory that builds the content-sync EventExecutorsFactory. get pulls the
 * event-type-to-executors map and the default executor list from their providers and passes both
 * to ContentSyncEventModule.providesExecutorsFactory. It fails fast on a null result. The static
 * proxy reaches the same module method without providers or the check.
 */
package com.amazon.prism.android.service.lifecycle.device.sync;

import com.amazon.prism.android.service.event.EventExecutorsFactory;
import com.amazon.prism.android.service.event.EventType;
import com.amazon.prism.android.service.event.executors.EventExecutor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;
import java.util.Map;

import javax.inject.Provider;

public final class ContentSyncEventModule_ProvidesExecutorsFactoryFactory
    implements Factory<EventExecutorsFactory> {
  private final ContentSyncEventModule module;

  /**
   * Supplies the map keyed by EventType; in this module it holds only the CONTENT_SYNC entry.
   */
  private final Provider<Map<EventType, List<EventExecutor>>> executorsMapProvider;

  /**
   * Supplies the fallback executor list, which in this module is empty.
   */
  private final Provider<List<EventExecutor>> defaultExecutorsProvider;

  public ContentSyncEventModule_ProvidesExecutorsFactoryFactory(
      ContentSyncEventModule module,
      Provider<Map<EventType, List<EventExecutor>>> executorsMapProvider,
      Provider<List<EventExecutor>> defaultExecutorsProvider) {
    this.module = module;
    this.executorsMapProvider = executorsMapProvider;
    this.defaultExecutorsProvider = defaultExecutorsProvider;
  }

  @Override
  public final EventExecutorsFactory get() {
    // The map provider is read before the default-list provider, matching the module method's
    // parameter order. Each call constructs a new EventExecutorsFactory.
    return Preconditions.checkNotNull(
        module.providesExecutorsFactory(executorsMapProvider.get(), defaultExecutorsProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<EventExecutorsFactory> create(
      ContentSyncEventModule module,
      Provider<Map<EventType, List<EventExecutor>>> executorsMapProvider,
      Provider<List<EventExecutor>> defaultExecutorsProvider) {
    return new ContentSyncEventModule_ProvidesExecutorsFactoryFactory(
        module, executorsMapProvider, defaultExecutorsProvider);
  }

  /** Proxies {@link ContentSyncEventModule#providesExecutorsFactory}. */
  public static EventExecutorsFactory proxyProvidesExecutorsFactory(
      ContentSyncEventModule instance,
      Map<EventType, List<EventExecutor>> executorsMap,
      List<EventExecutor> defaultExecutors) {
    // Direct module call with caller-supplied map and list, without providers or the non-null
    // check.
    return instance.providesExecutorsFactory(executorsMap, defaultExecutors);
  }
}
