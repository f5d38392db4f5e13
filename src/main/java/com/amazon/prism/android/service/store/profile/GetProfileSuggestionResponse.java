/*
 * Bundles a list of suggested profiles with the time they were last written; instances are built
 * through the nested Builder.
 */
package com.amazon.prism.android.service.store.profile;

import com.amazon.prism.android.service.dtos.data.ProfileDTO;

import java.util.List;

public class GetProfileSuggestionResponse {
    private List<ProfileDTO> profileDTOs;
    private long lastUpdatedTS;

    GetProfileSuggestionResponse(List<ProfileDTO> profileDTOs, long lastUpdatedTS) {
        // The list reference is stored as given, not copied, so later changes to the caller's list
        // show through getProfileDTOs.
        this.profileDTOs = profileDTOs;
        this.lastUpdatedTS = lastUpdatedTS;
    }

    public static Builder builder() {
        return new Builder();
    }

    public List<ProfileDTO> getProfileDTOs() {
        return profileDTOs;
    }

    public long getLastUpdatedTS() {
        return lastUpdatedTS;
    }

    public static class Builder {
        private List<ProfileDTO> profileDTOs;
        private long lastUpdatedTS;

        public Builder setProfileDTOs(List<ProfileDTO> profileDTOs) {
            this.profileDTOs = profileDTOs;
            return this;
        }

        public Builder setLastUpdatedTS(long lastUpdatedTS) {
            this.lastUpdatedTS = lastUpdatedTS;
            return this;
        }

        /**
         * With no setters called, build returns a null list rather than an empty one, and a
         * timestamp of 0.
         */
        public GetProfileSuggestionResponse build() {
            return new GetProfileSuggestionResponse(profileDTOs, lastUpdatedTS);
        }
    }
}
