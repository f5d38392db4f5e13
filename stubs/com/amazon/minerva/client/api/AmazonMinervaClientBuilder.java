// Stand-in for the device's Minerva metrics client: builds the client.
package com.amazon.minerva.client.api;

import android.content.Context;

public class AmazonMinervaClientBuilder {
    private String region;

    private AmazonMinervaClientBuilder() {
    }

    public static AmazonMinervaClientBuilder standard(Context context) {
        return new AmazonMinervaClientBuilder();
    }

    public AmazonMinervaClientBuilder withRegion(String region) {
        this.region = region;
        return this;
    }

    public AmazonMinerva build() {
        return new AmazonMinerva(region);
    }
}
