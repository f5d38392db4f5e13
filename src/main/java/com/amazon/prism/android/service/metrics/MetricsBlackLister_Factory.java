/*
 * Dagger factory that builds a MetricsBlackLister from an AppConfiguration supplied through a
 * Provider, asking the provider for the configuration only when an instance is built.
 */
package com.amazon.prism.android.service.metrics;

import com.amazon.prism.android.service.configuration.AppConfiguration;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MetricsBlackLister_Factory implements Factory<MetricsBlackLister> {
  private final Provider<AppConfiguration> configurationProvider;

  public MetricsBlackLister_Factory(Provider<AppConfiguration> configurationProvider) {
    this.configurationProvider = configurationProvider;
  }

  @Override
  public final MetricsBlackLister get() {
    // No caching happens here, so each get() call builds a new instance.
    return new MetricsBlackLister(configurationProvider.get());
  }

  /**
   * Only wraps the provider without calling it, so no configuration is resolved until get() runs.
   */
  public static Factory<MetricsBlackLister> create(
      Provider<AppConfiguration> configurationProvider) {
    return new MetricsBlackLister_Factory(configurationProvider);
  }

  /** Proxies {@link MetricsBlackLister#MetricsBlackLister(AppConfiguration)}. */
  public static MetricsBlackLister newMetricsBlackLister(AppConfiguration configuration) {
    // Skips the provider and uses the given configuration directly; this method is public, while
    // the constructor it calls is package-private.
    return new MetricsBlackLister(configuration);
  }
}
