/*
 * Looks up the signed-in account's directed id from the account manager and passes it to
 * CustomerStore to read that customer's PFM and COR attributes.
 */
package com.amazon.prism.metadata;

import com.amazon.identity.auth.device.api.MAPAccountManager;

/**
 * Provides information about the currently authenticated customer.
 */
public class CustomerMetadata {
    public static final String UNKNOWN = "<unknown>";

    private final MAPAccountManager mapAccountManager;
    private final CustomerStore customerStore;

    public CustomerMetadata(MAPAccountManager mapAccountManager, CustomerStore customerStore) {
        this.mapAccountManager = mapAccountManager;
        this.customerStore = customerStore;
    }

    public String getDirectedId() {
        String directedId = mapAccountManager.getAccount();
        // With no signed-in account the id becomes UNKNOWN, and getPFM and getCOR still pass that
        // placeholder to the store rather than skipping the lookup.
        return directedId != null ? directedId : UNKNOWN;
    }

    public String getPFM() {
        String directedId = getDirectedId();
        return customerStore.getPFM(directedId);
    }

    public String getCOR() {
        String directedId = getDirectedId();
        return customerStore.getCOR(directedId);
    }
}
