/*
 * Hands Dagger one shared, stateless factory instance. Each get() still builds a fresh
 * RegionRouter with newly filled tables.
 */
package com.amazon.prism.android.service.route;

import dagger.internal.Factory;

public final class RegionRouter_Factory implements Factory<RegionRouter> {
  private static final RegionRouter_Factory INSTANCE = new RegionRouter_Factory();

  @Override
  public final RegionRouter get() {  
    return new RegionRouter();  }

  public static  Factory<RegionRouter> create() {
    return INSTANCE;
  }
}
