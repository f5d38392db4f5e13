/*
 * Hands out one shared factory instance, whose get builds a new PrismMetadata on every call.
 */
package com.amazon.prism.android.service.metadata;

import dagger.internal.Factory;

public final class PrismMetadata_Factory implements Factory<PrismMetadata> {
  private static final PrismMetadata_Factory INSTANCE = new PrismMetadata_Factory();

  @Override
  public PrismMetadata get() {
    return new PrismMetadata();
  }

  public static Factory<PrismMetadata> create() {
    return INSTANCE;
  }
}
