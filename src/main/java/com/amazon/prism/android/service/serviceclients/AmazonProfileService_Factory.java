/*
 * Builds AmazonProfileService instances from a profile-manager provider.
 */
package com.amazon.prism.android.service.serviceclients;

import com.amazon.android.amazonprofile.AmazonProfileManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AmazonProfileService_Factory implements Factory<AmazonProfileService> {
  private final Provider<AmazonProfileManager> amazonProfileManagerProvider;

  public AmazonProfileService_Factory(Provider<AmazonProfileManager> amazonProfileManagerProvider) {
    this.amazonProfileManagerProvider = amazonProfileManagerProvider;
  }

  @Override
  public AmazonProfileService get() {
    return new AmazonProfileService(amazonProfileManagerProvider.get());
  }

  public static Factory<AmazonProfileService> create(
      Provider<AmazonProfileManager> amazonProfileManagerProvider) {
    return new AmazonProfileService_Factory(amazonProfileManagerProvider);
  }
}
