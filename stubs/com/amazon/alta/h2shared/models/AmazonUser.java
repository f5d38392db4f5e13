// Stand-in for the household client's user on the device.
package com.amazon.alta.h2shared.models;

public class AmazonUser {
    private final String customerId;

    public AmazonUser(String customerId) {
        this.customerId = customerId;
    }

    @Override
    public String toString() {
        return "AmazonUser{" + customerId + "}";
    }
}
