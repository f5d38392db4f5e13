// Stand-in for the AWS Pinpoint SDK's configuration.
package com.amazonaws.mobileconnectors.pinpoint;

import android.content.Context;

import com.amazonaws.auth.CognitoCachingCredentialsProvider;
import com.amazonaws.regions.Regions;

public class PinpointConfiguration {
    /**
     * The stub ignores every argument, unlike the Pinpoint SDK, whose configuration keeps the app
     * id, region and credentials provider.
     */
    public PinpointConfiguration(Context context, String appId, Regions region,
                                 CognitoCachingCredentialsProvider credentialsProvider) {
    }
}
