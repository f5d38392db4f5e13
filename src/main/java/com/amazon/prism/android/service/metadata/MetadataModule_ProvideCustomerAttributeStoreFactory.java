/*
 * Dagger factory for the CustomerAttributeStore binding in MetadataModule. Each call to get pulls
 * the Context from its provider and calls the module method. The result must not be null.
 * proxyProvideCustomerAttributeStore calls the same module method for an already available
 * Context.
 */
package com.amazon.prism.android.service.metadata;

import android.content.Context;

import com.amazon.identity.auth.device.api.CustomerAttributeStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MetadataModule_ProvideCustomerAttributeStoreFactory
    implements Factory<CustomerAttributeStore> {
  private final Provider<Context> contextProvider;

  public MetadataModule_ProvideCustomerAttributeStoreFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public CustomerAttributeStore get() {
    // A null from the module method becomes a NullPointerException carrying this message instead
    // of being returned.
    return Preconditions.checkNotNull(
        MetadataModule.provideCustomerAttributeStore(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CustomerAttributeStore> create(Provider<Context> contextProvider) {
    return new MetadataModule_ProvideCustomerAttributeStoreFactory(contextProvider);
  }

  /**
   * Unlike get, this returns the module's result without the null check.
   */
  public static CustomerAttributeStore proxyProvideCustomerAttributeStore(Context context) {
    return MetadataModule.provideCustomerAttributeStore(context);
  }
}
