/*
 * Dagger factory that builds a MetricsBlocker from an AppConfiguration provider.
 */
package com.amazon.prism.android.service.metrics;

import com.amazon.prism.android.service.configuration.AppConfiguration;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MetricsBlocker_Factory implements Factory<MetricsBlocker> {
  private final Provider<AppConfiguration> configurationProvider;

  public MetricsBlocker_Factory(Provider<AppConfiguration> configurationProvider) {
    this.configurationProvider = configurationProvider;
  }

  @Override
  public final MetricsBlocker get() {
    return new MetricsBlocker(configurationProvider.get());
  }

  public static Factory<MetricsBlocker> create(Provider<AppConfiguration> configurationProvider) {
    return new MetricsBlocker_Factory(configurationProvider);
  }

  /**
   * Builds a blocker directly from a given configuration, with no provider involved.
   */
  public static MetricsBlocker newMetricsBlocker(AppConfiguration configuration) {
    return new MetricsBlocker(configuration);
  }
}
