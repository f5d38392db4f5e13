package com.amazon.prism.android.service.vibgyor;

import android.content.Context;

import com.amazonaws.auth.CognitoCachingCredentialsProvider;
import com.amazonaws.mobileconnectors.pinpoint.PinpointConfiguration;
import com.amazonaws.mobileconnectors.pinpoint.PinpointManager;
import com.amazonaws.regions.Regions;

/**
 * Dagger Module for the {@link PinpointModule}. Responsible for all external
 * dependencies required by {@link PinpointManager}
 */
public class PinpointModule {

    /**
     * Returns the instance of PinpointManager
     * @param context The application context
     */
    public PinpointManager providePinpointManager(Context context) {

        // The credentials and the Pinpoint configuration below are both pinned to US_EAST_1.
        CognitoCachingCredentialsProvider credentialsProvider = new CognitoCachingCredentialsProvider(
                context,
                "COGNITO_IDENTITY_POOL_ID_PLACEHOLDER",
                Regions.US_EAST_1);

        PinpointConfiguration config = new PinpointConfiguration(
                context,
                "PINPOINT_APP_ID_PLACEHOLDER",
                Regions.US_EAST_1,
                credentialsProvider);

        // Each call builds a new PinpointManager with its own configuration and credentials
        // provider.
        return new PinpointManager(config);
    }
}
