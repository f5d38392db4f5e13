/*
 * Supplies a single-threaded TaskQueue through one static provider method.
 */
package com.amazon.prism.android.service.metrics;

import com.amazon.prismtaskqueue.TaskQueue;

public class MetricsModule {
  static TaskQueue providesSingleThreadedTaskQueue() {
    return TaskQueue.singleThreaded();
  }
}
