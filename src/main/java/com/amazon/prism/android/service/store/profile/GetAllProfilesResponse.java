package com.amazon.prism.android.service.store.profile;

import java.util.List;

/**
 * The enrolled profiles read from the store for one scope and device, with the store's dirty
 * flag. The list is null when no stored profile could be read back.
 */
public class GetAllProfilesResponse {
    private List<GetProfileResponse> profiles;
    private boolean dirty;

    GetAllProfilesResponse(List<GetProfileResponse> profiles, boolean dirty) {
        this.profiles = profiles;
        this.dirty = dirty;
    }

    public List<GetProfileResponse> getProfiles() {
        return profiles;
    }

    public boolean isDirty() {
        return dirty;
    }
}
