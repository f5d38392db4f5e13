/*
 * Dagger factory for the empty default executor list; get calls
 * ContentSyncEventModule.providesDefaultExecutors and rejects a null result.
 */
package com.amazon.prism.android.service.lifecycle.device.sync;

import com.amazon.prism.android.service.event.executors.EventExecutor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class ContentSyncEventModule_ProvidesDefaultExecutorsFactory
    implements Factory<List<EventExecutor>> {
  private final ContentSyncEventModule module;

  public ContentSyncEventModule_ProvidesDefaultExecutorsFactory(ContentSyncEventModule module) {
    this.module = module;
  }

  @Override
  public final List<EventExecutor> get() {
    // The module builds a new empty LinkedList per call, so each get returns a distinct list
    // object.
    return Preconditions.checkNotNull(
        module.providesDefaultExecutors(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<List<EventExecutor>> create(ContentSyncEventModule module) {
    return new ContentSyncEventModule_ProvidesDefaultExecutorsFactory(module);
  }

  /** Proxies {@link ContentSyncEventModule#providesDefaultExecutors()}. */
  public static List<EventExecutor> proxyProvidesDefaultExecutors(ContentSyncEventModule instance) {
    // Calls the module directly and bypasses the null check performed in get.
    return instance.providesDefaultExecutors();
  }
}
