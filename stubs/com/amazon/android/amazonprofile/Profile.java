// Stand-in for the device's Amazon profile service (APS): a program's active profile.
package com.amazon.android.amazonprofile;

public class Profile {
    private final String profileId;

    Profile(String profileId) {
        this.profileId = profileId;
    }

    public String getProfileId() {
        return profileId;
    }
}
