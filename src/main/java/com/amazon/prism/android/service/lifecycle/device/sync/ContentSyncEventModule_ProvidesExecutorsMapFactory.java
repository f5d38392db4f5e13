/*
 * Dagger factory that wraps the content-sync executor list in a map under EventType.CONTENT_SYNC
 * by calling ContentSyncEventModule.providesExecutorsMap, with a null check on the result.
 */
package com.amazon.prism.android.service.lifecycle.device.sync;

import com.amazon.prism.android.service.event.EventType;
import com.amazon.prism.android.service.event.executors.EventExecutor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;
import java.util.Map;

import javax.inject.Provider;

public final class ContentSyncEventModule_ProvidesExecutorsMapFactory
    implements Factory<Map<EventType, List<EventExecutor>>> {
  private final ContentSyncEventModule module;

  /**
   * Supplies the two-executor list produced by providedContentSyncExecutors.
   */
  private final Provider<List<EventExecutor>> contentSyncExecutorsProvider;

  public ContentSyncEventModule_ProvidesExecutorsMapFactory(
      ContentSyncEventModule module,
      Provider<List<EventExecutor>> contentSyncExecutorsProvider) {
    this.module = module;
    this.contentSyncExecutorsProvider = contentSyncExecutorsProvider;
  }

  @Override
  public final Map<EventType, List<EventExecutor>> get() {
    // Each call gets a list from the provider and builds a new HashMap around it. The module
    // stores that list itself as the map value rather than a copy.
    return Preconditions.checkNotNull(
        module.providesExecutorsMap(contentSyncExecutorsProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Map<EventType, List<EventExecutor>>> create(
      ContentSyncEventModule module,
      Provider<List<EventExecutor>> contentSyncExecutorsProvider) {
    return new ContentSyncEventModule_ProvidesExecutorsMapFactory(
        module, contentSyncExecutorsProvider);
  }

  /** Proxies {@link ContentSyncEventModule#providesExecutorsMap}. */
  public static Map<EventType, List<EventExecutor>> proxyProvidesExecutorsMap(
      ContentSyncEventModule instance, List<EventExecutor> contentSyncExecutors) {
    // Same map construction from a caller-supplied list, without the non-null check.
    return instance.providesExecutorsMap(contentSyncExecutors);
  }
}
