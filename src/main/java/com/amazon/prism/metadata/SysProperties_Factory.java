/*
 * Dagger factory for SysProperties, which takes no inputs, so create() returns one shared factory.
 */
package com.amazon.prism.metadata;

import dagger.internal.Factory;

public final class SysProperties_Factory implements Factory<SysProperties> {
  private static final SysProperties_Factory INSTANCE = new SysProperties_Factory();

  @SuppressWarnings("RedundantCast")
  @Override
  public final SysProperties get() {
    // A new SysProperties is still built on every call.
    return new SysProperties();
  }

  public static Factory<SysProperties> create() {
    return INSTANCE;
  }
}
