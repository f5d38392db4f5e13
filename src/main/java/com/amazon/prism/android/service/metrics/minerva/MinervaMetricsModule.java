/*
 * Dagger module that supplies the TaskQueue the recorder runs its metric tasks on, built with
 * TaskQueue.singleThreaded.
 */
package com.amazon.prism.android.service.metrics.minerva;

import com.amazon.prismtaskqueue.TaskQueue;

import dagger.Module;
import dagger.Provides;

@Module
public class MinervaMetricsModule {
  @Provides
  static TaskQueue providesSingleThreadedTaskQueue() {
    return TaskQueue.singleThreaded();
  }
}
