/*
 * Dagger factory for CustomerStore that builds a new store on each get() call from the attribute
 * store provider it was created with.
 */
package com.amazon.prism.metadata;

import com.amazon.identity.auth.device.api.CustomerAttributeStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CustomerStore_Factory implements Factory<CustomerStore> {
  private final Provider<CustomerAttributeStore> customerAttributeStoreProvider;

  public CustomerStore_Factory(Provider<CustomerAttributeStore> customerAttributeStoreProvider) {
    this.customerAttributeStoreProvider = customerAttributeStoreProvider;
  }

  @SuppressWarnings("RedundantCast")
  @Override
  public final CustomerStore get() {
    // The provider is consulted on every call, so sharing of the attribute store depends on that
    // provider's scope.
    return new CustomerStore(customerAttributeStoreProvider.get());
  }

  public static Factory<CustomerStore> create(Provider<CustomerAttributeStore> customerAttributeStoreProvider) {
    return new CustomerStore_Factory(customerAttributeStoreProvider);
  }
}
