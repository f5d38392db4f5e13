/*
 * Supplies EnqueueJob through Dagger's Factory; one shared, stateless factory returns a new
 * EnqueueJob on every get().
 */
package com.amazon.prism.android.service.jobscheduler;

import dagger.internal.Factory;

public final class EnqueueJob_Factory implements Factory<EnqueueJob> {
  private static final EnqueueJob_Factory INSTANCE = new EnqueueJob_Factory();

  @Override
  public EnqueueJob get() {
    return new EnqueueJob();
  }

  public static Factory<EnqueueJob> create() {
    return INSTANCE;
  }
}
