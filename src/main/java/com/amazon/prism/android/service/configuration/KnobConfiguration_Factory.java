/*
 * Creates KnobConfiguration objects for injection through one shared stateless factory instance;
 * get() and newKnobConfiguration each return a new object.
 */
package com.amazon.prism.android.service.configuration;

import dagger.internal.Factory;

public final class KnobConfiguration_Factory implements Factory<KnobConfiguration> {
  private static final KnobConfiguration_Factory INSTANCE = new KnobConfiguration_Factory();

  @Override
  public final KnobConfiguration get() {
    return new KnobConfiguration();
  }

  public static Factory<KnobConfiguration> create() {
    return INSTANCE;
  }

  public static KnobConfiguration newKnobConfiguration() {
    return new KnobConfiguration();
  }
}
