/*
 * Wraps the profile manager and turns its failure signals into checked exceptions. A null program
 * id, a false tracking result and a non-SUCCESS status code each become an exception whose message
 * carries the context. Only the active-profile lookup passes the manager's result straight
 * through.
 */
package com.amazon.prism.android.service.serviceclients;

import com.amazon.android.amazonprofile.AmazonProfileManager;
import com.amazon.android.amazonprofile.Profile;

public class AmazonProfileService {
    AmazonProfileManager amazonProfileManager;

    public AmazonProfileService(AmazonProfileManager amazonProfileManager) {
        this.amazonProfileManager = amazonProfileManager;
    }

    /**
     * Never returns null. A missing default program id becomes an Exception, which the S2DM
     * receiver catches and records as a failure.
     */
    public String getDeviceProgramName() throws Exception {
        String deviceProgramName = amazonProfileManager.getDefaultProgramIdOnDevice();

        if (deviceProgramName == null) {
            throw new Exception("Call to APS getDefaultProgramIdOnDevice returned null");
        }
        return deviceProgramName;
    }

    /**
     * A false return from the manager is reported as an Exception; true returns normally.
     */
    public void updateProfileCount(String accountId, int profileCount) throws Exception {
        boolean isActivityTracked = amazonProfileManager.updateProfileCount(accountId, profileCount);
        if (!isActivityTracked) {
            throw new Exception("Call to APS updateProfileCount failed");
        }
    }

    /**
     * Any status other than AmazonProfileManager.SUCCESS throws, and the returned status is
     * included in the message.
     */
    public void profileSyncUpdate() throws Exception {
        int profileSyncUpdateResponse = amazonProfileManager.profileSyncUpdate();
        if (profileSyncUpdateResponse != AmazonProfileManager.SUCCESS) {
            throw new Exception("Unable to sync profile update " + profileSyncUpdateResponse +
                    " from APS");
        }
    }

    /**
     * Same rule as profileSyncUpdate: any non-SUCCESS status throws, with the status in the
     * message.
     */
    public void delistProfile(String profileId, String reason) throws Exception {
        int profileDelistResponse = amazonProfileManager.delistProfile(profileId, reason);
        if (profileDelistResponse != AmazonProfileManager.SUCCESS) {
            throw new Exception("Unable to de-list profile. Received " + profileDelistResponse +
                    " from APS");
        }
    }

    /**
     * Returns whatever the manager returns without checks, so callers must handle a null profile
     * themselves.
     */
    public Profile getActiveProfile(String deviceProgramName) {
        return amazonProfileManager.getActiveProfileForProgramId(deviceProgramName);
    }
}
