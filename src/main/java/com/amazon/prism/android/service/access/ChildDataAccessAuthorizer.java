/*
 * Checks whether a calling package may touch CHILD profile data against the configured authorized
 * packages, and supplies the 403 NOT_AUTHORIZED errors callers return when a check fails.
 */
package com.amazon.prism.android.service.access;

import com.amazon.prism.android.service.cloudservices.ServiceError;
import com.amazon.prism.android.service.cloudservices.SubErrorCodes;
import com.amazon.prism.android.service.configuration.AppConfiguration;

import javax.inject.Inject;

public class ChildDataAccessAuthorizer {
    private final AppConfiguration configuration;

    @Inject
    ChildDataAccessAuthorizer(AppConfiguration configuration) {
        this.configuration = configuration;
    }

    /**
     * Matches by equals against the configured collection; any package not listed is refused.
     */
    public boolean isWhitelisted(String originator) {
        return configuration.accessAuthorizedPackages().contains(originator);
    }

    public static ServiceError getNotAuthorizedError() {
        return new ServiceError(403,
                SubErrorCodes.NOT_AUTHORIZED,
                "Not Authorized to operate on CHILD profile data.",
                null);
    }

    /**
     * Same status and sub-code as the CHILD-data error, differing only in message; both methods
     * build a new ServiceError per call.
     */
    public static ServiceError getAPINotAuthorizedError() {
        return new ServiceError(403, SubErrorCodes.NOT_AUTHORIZED,
                "Not Authorized to call this API.", null);
    }
}
