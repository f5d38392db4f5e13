/*
 * Dagger factory that builds a new ClearRemoteConfigExecutor on each get() from an
 * AppConfiguration provider and a MetricsRecorder provider.
 */
package com.amazon.prism.android.service.event.executors;

import com.amazon.prism.android.service.configuration.AppConfiguration;
import com.amazon.prism.android.service.metrics.MetricsRecorder;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ClearRemoteConfigExecutor_Factory implements Factory<ClearRemoteConfigExecutor> {
  private final Provider<AppConfiguration> appConfigurationProvider;

  private final Provider<MetricsRecorder> metricsRecorderProvider;

  public ClearRemoteConfigExecutor_Factory(Provider<AppConfiguration> appConfigurationProvider,
      Provider<MetricsRecorder> metricsRecorderProvider) {
    this.appConfigurationProvider = appConfigurationProvider;
    this.metricsRecorderProvider = metricsRecorderProvider;
  }

  @Override
  public final ClearRemoteConfigExecutor get() {
    // Both providers are asked for a value on every call, in constructor order: configuration
    // first, recorder second.
    return new ClearRemoteConfigExecutor(appConfigurationProvider.get(), metricsRecorderProvider.get());
  }

  /**
   * Static helper returning the same factory the public constructor would build.
   */
  public static Factory<ClearRemoteConfigExecutor> create(
      Provider<AppConfiguration> appConfigurationProvider,
      Provider<MetricsRecorder> metricsRecorderProvider) {
    return new ClearRemoteConfigExecutor_Factory(appConfigurationProvider, metricsRecorderProvider);
  }
}
