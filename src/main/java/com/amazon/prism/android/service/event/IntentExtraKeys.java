/*
 * Holds the Intent extra key under which PrismBroadcastEventCreator stores the profile id.
 */
package com.amazon.prism.android.service.event;

class IntentExtraKeys {

    private IntentExtraKeys(){
        throw new RuntimeException("No instances!");
    }

    static final String PROFILE_ID_EXTRA = "PROFILE_ID_EXTRA";

}
