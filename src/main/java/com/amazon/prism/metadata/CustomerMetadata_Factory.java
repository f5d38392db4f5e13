/*
 * Dagger factory that builds a CustomerMetadata from an account manager provider and a
 * CustomerStore provider, with a new instance built on each get() call.
 */
package com.amazon.prism.metadata;

import com.amazon.identity.auth.device.api.MAPAccountManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CustomerMetadata_Factory implements Factory<CustomerMetadata> {
  private final Provider<MAPAccountManager> mapAccountManagerProvider;

  private final Provider<CustomerStore> customerStoreProvider;

  public CustomerMetadata_Factory(Provider<MAPAccountManager> mapAccountManagerProvider, Provider<CustomerStore> customerStoreProvider) {
    this.mapAccountManagerProvider = mapAccountManagerProvider;
    this.customerStoreProvider = customerStoreProvider;
  }

  @SuppressWarnings("RedundantCast")
  @Override
  public final CustomerMetadata get() {
    // Both providers are asked again on every call, so whether the account manager and store are
    // shared across instances depends on how those providers are scoped.
    return new CustomerMetadata(mapAccountManagerProvider.get(), customerStoreProvider.get());
  }

  /**
   * Only wraps the two providers; nothing is resolved until get() runs.
   */
  public static Factory<CustomerMetadata> create(Provider<MAPAccountManager> mapAccountManagerProvider, Provider<CustomerStore> customerStoreProvider) {
    return new CustomerMetadata_Factory(mapAccountManagerProvider, customerStoreProvider);
  }
}
