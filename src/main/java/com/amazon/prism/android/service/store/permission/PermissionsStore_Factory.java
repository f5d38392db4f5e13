/*
 * Builds a PermissionsStore around a KeyValueStore taken from its provider at each get call;
 * create is the static way to obtain the factory.
 */
package com.amazon.prism.android.service.store.permission;

import com.amazon.prism.keyvaluestore.KeyValueStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PermissionsStore_Factory implements Factory<PermissionsStore> {
  private final Provider<KeyValueStore> permissionStoreProvider;

  public PermissionsStore_Factory(Provider<KeyValueStore> permissionStoreProvider) {
    this.permissionStoreProvider = permissionStoreProvider;
  }

  @Override
  public PermissionsStore get() {
    // Nothing is cached, so each call yields a separate PermissionsStore instance.
    return new PermissionsStore(permissionStoreProvider.get());
  }

  public static Factory<PermissionsStore> create(Provider<KeyValueStore> permissionStoreProvider) {
    return new PermissionsStore_Factory(permissionStoreProvider);
  }
}
