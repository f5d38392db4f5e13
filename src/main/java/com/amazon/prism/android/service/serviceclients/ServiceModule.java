/*
 * Supplies service clients that are built from an Android Context. The profile manager comes from
 * a static lookup; the account, token, actor and household managers are created with new on every
 * call.
 */
package com.amazon.prism.android.service.serviceclients;

import android.content.Context;

import com.amazon.android.amazonprofile.AmazonProfileManager;
import com.amazon.householdclient.HouseholdManager;
import com.amazon.identity.auth.device.api.MAPAccountManager;
import com.amazon.identity.auth.device.api.MAPActorManager;
import com.amazon.identity.auth.device.api.TokenManagement;

public class ServiceModule {

    AmazonProfileManager providesAmazonProfileManager(final Context context) {
        return AmazonProfileManager.getAmazonProfileManager(context);
    }

    /**
     * Returns a new instance on each call and this module caches nothing, so a caller that needs
     * one shared instance must scope or wrap the factory that calls this method.
     */
    MAPAccountManager providesMapAccountManager(final Context context) {
        return new MAPAccountManager(context);
    }

    TokenManagement providesTokenManager(final Context context) {
        return new TokenManagement(context);
    }

    MAPActorManager providesMAPActorManager(final Context context) {
        return new MAPActorManager(context);
    }

    HouseholdManager providesHouseholdManager(final Context context) {
        return new HouseholdManager(context);
    }
}
