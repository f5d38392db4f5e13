/*
 * Dagger factory for DcmMetricRecorder. Each call to get fetches the context, blocker, rate
 * limiter, task queue and app configuration from their providers and builds a new recorder.
 * Because the recorder's constructor reassigns its static MetricsFactory, every get call also
 * replaces the factory that all recorders share. create is a static shortcut for the constructor
 * that takes the providers in the same order.
 */
package com.amazon.prism.android.service.metrics;

import android.content.Context;

import com.amazon.prism.android.service.configuration.AppConfiguration;
import com.amazon.prismtaskqueue.TaskQueue;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DcmMetricRecorder_Factory implements Factory<DcmMetricRecorder> {
  private final Provider<Context> contextProvider;

  private final Provider<MetricsBlocker> metricsBlockerProvider;

  private final Provider<MetricsRateLimiter> rateLimiterProvider;

  private final Provider<TaskQueue> taskQueueProvider;

  private final Provider<AppConfiguration> appConfigurationProvider;

  public DcmMetricRecorder_Factory(
      Provider<Context> contextProvider,
      Provider<MetricsBlocker> metricsBlockerProvider,
      Provider<MetricsRateLimiter> rateLimiterProvider,
      Provider<TaskQueue> taskQueueProvider,
      Provider<AppConfiguration> appConfigurationProvider) {
    this.contextProvider = contextProvider;
    this.metricsBlockerProvider = metricsBlockerProvider;
    this.rateLimiterProvider = rateLimiterProvider;
    this.taskQueueProvider = taskQueueProvider;
    this.appConfigurationProvider = appConfigurationProvider;
  }

  @Override
  public DcmMetricRecorder get() {
    // A new recorder on every call; the argument order must match DcmMetricRecorder's constructor.
    return new DcmMetricRecorder(
        contextProvider.get(),
        metricsBlockerProvider.get(),
        rateLimiterProvider.get(),
        taskQueueProvider.get(),
        appConfigurationProvider.get());
  }

  /**
   * Providers go in constructor order: context, metrics blocker, rate limiter, task queue, app
   * configuration.
   */
  public static Factory<DcmMetricRecorder> create(
      Provider<Context> contextProvider,
      Provider<MetricsBlocker> metricsBlockerProvider,
      Provider<MetricsRateLimiter> rateLimiterProvider,
      Provider<TaskQueue> taskQueueProvider,
      Provider<AppConfiguration> appConfigurationProvider) {
    return new DcmMetricRecorder_Factory(
        contextProvider,
        metricsBlockerProvider,
        rateLimiterProvider,
        taskQueueProvider,
        appConfigurationProvider);
  }
}
