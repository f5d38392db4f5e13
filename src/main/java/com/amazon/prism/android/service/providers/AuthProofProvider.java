package com.amazon.prism.android.service.providers;

import com.amazon.prism.android.service.serviceclients.MapService;
import com.amazon.prismaidl.requests.AuthProof;

public class AuthProofProvider {

  MapService mapService;

  public AuthProofProvider(MapService mapService) {
    this.mapService = mapService;
  }

  /**
   * Gets the accessToken for the Prism Service.
   *
   * @param packageName Package name of the Program
   * @return the AuthProof object
   */
  public AuthProof getAuthProof(String packageName) throws Exception {
    // The device account id is read first because the token lookup takes it together with the
    // package name; the same id is then stored as customerDirectedId.
    String dsn = mapService.getDeviceAccountId();
    String accessToken = mapService.getTokenForAccountAndPackage(dsn, packageName);
    return createAuthProof(dsn, accessToken);
  }

  private static AuthProof createAuthProof(String DSN, String accessToken) {
    return AuthProof.builder()
        .customerDirectedId(DSN)
        .accessToken(accessToken)
        .build();
  }
}
