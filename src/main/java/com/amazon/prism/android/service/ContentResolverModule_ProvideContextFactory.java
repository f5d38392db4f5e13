/*
 * Dagger factory that reads the ContentResolver from its ContentResolverModule on every get and
 * rejects null. proxyProvideContext reads the same value without that check.
 */
package com.amazon.prism.android.service;

import android.content.ContentResolver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the ContentResolver held by the ContentResolverModule.
 */
public final class ContentResolverModule_ProvideContextFactory implements Factory<ContentResolver> {
  private final ContentResolverModule module;

  public ContentResolverModule_ProvideContextFactory(ContentResolverModule module) {
    this.module = module;
  }

  @Override
  public ContentResolver get() {
    // A module built with a null resolver fails here with NullPointerException, at the first get,
    // rather than later where the resolver is used.
    return Preconditions.checkNotNull(module.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ContentResolver> create(ContentResolverModule module) {
    return new ContentResolverModule_ProvideContextFactory(module);
  }

  /**
   * Skips the null check, so it returns whatever the module holds, null included.
   */
  public static ContentResolver proxyProvideContext(ContentResolverModule instance) {
    return instance.provideContext();
  }
}
