/*
 * Builds H2CSService instances from a household-manager provider.
 */
package com.amazon.prism.android.service.serviceclients;

import com.amazon.householdclient.HouseholdManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class H2CSService_Factory implements Factory<H2CSService> {
  private final Provider<HouseholdManager> householdManagerProvider;

  public H2CSService_Factory(Provider<HouseholdManager> householdManagerProvider) {
    this.householdManagerProvider = householdManagerProvider;
  }

  @Override
  public H2CSService get() {
    return new H2CSService(householdManagerProvider.get());
  }

  public static Factory<H2CSService> create(
      Provider<HouseholdManager> householdManagerProvider) {
    return new H2CSService_Factory(householdManagerProvider);
  }
}
