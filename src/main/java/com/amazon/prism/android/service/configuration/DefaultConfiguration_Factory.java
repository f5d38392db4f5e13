/*
 * Creates DefaultConfiguration objects for injection through one shared stateless factory
 * instance; get() and newDefaultConfiguration each build a fresh object with its own value map.
 */
package com.amazon.prism.android.service.configuration;

import dagger.internal.Factory;

public final class DefaultConfiguration_Factory implements Factory<DefaultConfiguration> {
  private static final DefaultConfiguration_Factory INSTANCE =
      new DefaultConfiguration_Factory();

  @Override
  public final DefaultConfiguration get() {
    return new DefaultConfiguration();
  }

  public static Factory<DefaultConfiguration> create() {
    return INSTANCE;
  }

  public static DefaultConfiguration newDefaultConfiguration() {
    return new DefaultConfiguration();
  }
}
