// Stand-in for the AWS Pinpoint SDK's manager: hands out the analytics client.
package com.amazonaws.mobileconnectors.pinpoint;

import com.amazonaws.mobileconnectors.pinpoint.analytics.AnalyticsClient;

public class PinpointManager {
    private final AnalyticsClient analyticsClient = new AnalyticsClient();

    public PinpointManager(PinpointConfiguration configuration) {
    }

    public AnalyticsClient getAnalyticsClient() {
        return analyticsClient;
    }
}
