/*
 * Dagger factory that exposes MetricsModule's TaskQueue provider through one shared, stateless
 * instance.
 */
package com.amazon.prism.android.service.metrics;

import com.amazon.prismtaskqueue.TaskQueue;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MetricsModule_ProvidesSingleThreadedTaskQueueFactory implements Factory<TaskQueue> {
  @SuppressWarnings("all")
  private static final MetricsModule_ProvidesSingleThreadedTaskQueueFactory INSTANCE = new MetricsModule_ProvidesSingleThreadedTaskQueueFactory();

  @Override
  @SuppressWarnings("all")
  public final TaskQueue get() {
    // Invokes the module method on every call rather than caching its result; a null result fails
    // with the given message.
    return Preconditions.checkNotNull(MetricsModule.providesSingleThreadedTaskQueue(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TaskQueue> create() {
    // Returns the same singleton each time, since the factory holds no state.
    return INSTANCE;
  }

  /**
   * Proxies {@link MetricsModule#providesSingleThreadedTaskQueue() }.
   */
  @SuppressWarnings("all")
  public static TaskQueue proxyProvidesSingleThreadedTaskQueue() {
    // Skips the null check that get applies.
    return MetricsModule.providesSingleThreadedTaskQueue();
  }
}
