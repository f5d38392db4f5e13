/*
 * Dagger factory for the module's TaskQueue. Its get method calls the static provides method on
 * every call and rejects a null result, while the proxy method calls it without that check.
 */
package com.amazon.prism.android.service.metrics.minerva;

import com.amazon.prismtaskqueue.TaskQueue;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MinervaMetricsModule_ProvidesSingleThreadedTaskQueueFactory
    implements Factory<TaskQueue> {
  /**
   * One shared instance suffices because the factory holds no state.
   */
  private static final MinervaMetricsModule_ProvidesSingleThreadedTaskQueueFactory INSTANCE =
      new MinervaMetricsModule_ProvidesSingleThreadedTaskQueueFactory();

  @Override
  public TaskQueue get() {
    return Preconditions
        .checkNotNull(MinervaMetricsModule.providesSingleThreadedTaskQueue(),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TaskQueue> create() {
    return INSTANCE;
  }

  public static TaskQueue proxyProvidesSingleThreadedTaskQueue() {
    return MinervaMetricsModule.providesSingleThreadedTaskQueue();
  }
}
