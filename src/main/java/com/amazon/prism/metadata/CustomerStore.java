/*
 * Reads one customer attribute by name for a given directed id, passing the result of
 * peekAttribute through the attribute store's static getValueOrAttributeDefault.
 */
package com.amazon.prism.metadata;

import com.amazon.identity.auth.device.api.CustomerAttributeStore;

/**
 * Gets customer attribute values.
 */
public class CustomerStore {
    private final CustomerAttributeStore customerAttributeStore;

    public CustomerStore(CustomerAttributeStore customerAttributeStore) {
        this.customerAttributeStore = customerAttributeStore;
    }

    public String getPFM(String directedId) {
        return getValueOrDefault(directedId, "PFM");
    }

    public String getCOR(String directedId) {
        return getValueOrDefault(directedId, "COR");
    }

    /**
     * getPFM and getCOR share this path and differ only in the attribute name, so another
     * attribute needs just one more one-line getter.
     */
    private String getValueOrDefault(String directedId, String attributeName) {
        return CustomerAttributeStore.getValueOrAttributeDefault(
                customerAttributeStore.peekAttribute(directedId, attributeName));
    }
}
