/*
 * Dagger factory for the module's ObjectMapper. Each get() calls provideObjectMapper again, with
 * no caching here, and throws if the module returns null. create only wraps the given module.
 */
package com.amazon.prism.android.service.utils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.codehaus.jackson.map.ObjectMapper;

public final class ObjectMapperModule_ProvideObjectMapperFactory implements Factory<ObjectMapper> {
  private final ObjectMapperModule module;

  public ObjectMapperModule_ProvideObjectMapperFactory(ObjectMapperModule module) {
    this.module = module;
  }

  @Override
  public ObjectMapper get() {
    return Preconditions.checkNotNull(module.provideObjectMapper(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ObjectMapper> create(ObjectMapperModule module) {
    return new ObjectMapperModule_ProvideObjectMapperFactory(module);
  }
}
