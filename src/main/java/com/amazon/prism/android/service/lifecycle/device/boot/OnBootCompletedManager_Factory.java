/*
 * Dagger factory for OnBootCompletedManager. Each get call asks the listener-set provider and the
 * metrics recorder provider for a value and builds a new manager from them, with no caching at
 * this level. create only wraps the two providers.
 */
package com.amazon.prism.android.service.lifecycle.device.boot;

import com.amazon.prism.android.service.metrics.MetricsRecorder;

import dagger.internal.Factory;

import java.util.Set;

import javax.inject.Provider;

public final class OnBootCompletedManager_Factory implements Factory<OnBootCompletedManager> {
  private final Provider<Set<OnBootCompletedListener>> listenersProvider;

  private final Provider<MetricsRecorder> metricsRecorderProvider;

  public OnBootCompletedManager_Factory(Provider<Set<OnBootCompletedListener>> listenersProvider,
      Provider<MetricsRecorder> metricsRecorderProvider) {
    this.listenersProvider = listenersProvider;
    this.metricsRecorderProvider = metricsRecorderProvider;
  }

  @Override
  public OnBootCompletedManager get() {
    // Each call makes a new manager, and possibly a new listener set; any scoping must come from
    // the providers passed in.
    return new OnBootCompletedManager(listenersProvider.get(), metricsRecorderProvider.get());
  }

  public static Factory<OnBootCompletedManager> create(
      Provider<Set<OnBootCompletedListener>> listenersProvider,
      Provider<MetricsRecorder> metricsRecorderProvider) {
    return new OnBootCompletedManager_Factory(listenersProvider, metricsRecorderProvider);
  }
}
