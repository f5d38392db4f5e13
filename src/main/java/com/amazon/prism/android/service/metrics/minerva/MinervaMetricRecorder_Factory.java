/*
 * A Dagger factory that builds MinervaMetricRecorder instances from five providers, one per
 * constructor argument. The providers are stored at construction and only queried inside get. Each
 * get call therefore looks up a context, blocker, rate limiter, task queue and configuration
 * afresh and returns a new recorder.
 */
package com.amazon.prism.android.service.metrics.minerva;

import android.content.Context;

import com.amazon.prism.android.service.configuration.AppConfiguration;
import com.amazon.prism.android.service.metrics.MetricsBlocker;
import com.amazon.prism.android.service.metrics.MetricsRateLimiter;
import com.amazon.prismtaskqueue.TaskQueue;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MinervaMetricRecorder_Factory implements Factory<MinervaMetricRecorder> {
  /**
   * Every provider is held unresolved, so no dependency is created until get is called.
   */
  private final Provider<Context> contextProvider;
  private final Provider<MetricsBlocker> metricsBlockerProvider;
  private final Provider<MetricsRateLimiter> rateLimiterProvider;
  private final Provider<TaskQueue> taskQueueProvider;
  private final Provider<AppConfiguration> appConfigurationProvider;

  public MinervaMetricRecorder_Factory(
      Provider<Context> contextProvider,
      Provider<MetricsBlocker> metricsBlockerProvider,
      Provider<MetricsRateLimiter> rateLimiterProvider,
      Provider<TaskQueue> taskQueueProvider, Provider<AppConfiguration> appConfigurationProvider) {
    this.contextProvider = contextProvider;
    this.metricsBlockerProvider = metricsBlockerProvider;
    this.rateLimiterProvider = rateLimiterProvider;
    this.taskQueueProvider = taskQueueProvider;
    this.appConfigurationProvider = appConfigurationProvider;
  }

  /**
   * Arguments are passed in the recorder constructor's parameter order, and each provider is
   * called once per get.
   */
  @Override
  public MinervaMetricRecorder get() {
    return new MinervaMetricRecorder(
        contextProvider.get(),
        metricsBlockerProvider.get(),
        rateLimiterProvider.get(),
        taskQueueProvider.get(),
        appConfigurationProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor, returning the factory as its Factory
   * interface.
   */
  public static Factory<MinervaMetricRecorder> create(
      Provider<Context> contextProvider,
      Provider<MetricsBlocker> metricsBlockerProvider,
      Provider<MetricsRateLimiter> rateLimiterProvider,
      Provider<TaskQueue> taskQueueProvider, Provider<AppConfiguration> appConfigurationProvider) {
    return new MinervaMetricRecorder_Factory(
        contextProvider,
        metricsBlockerProvider,
        rateLimiterProvider,
        taskQueueProvider, appConfigurationProvider);
  }
}
