/*
 * Dagger Factory for IntentActionFactory: create always returns the one static instance of this
 * factory, while get builds a new IntentActionFactory on each call.
 */
package com.amazon.prism.android.service.event;

import dagger.internal.Factory;

public final class IntentActionFactory_Factory implements Factory<IntentActionFactory> {
  private static final IntentActionFactory_Factory INSTANCE = new IntentActionFactory_Factory();

  @Override
  public IntentActionFactory get() {
    return new IntentActionFactory();
  }

  public static Factory<IntentActionFactory> create() {
    return INSTANCE;
  }
}
