/*
 * Carries an avatar read from the store together with the millisecond timestamp saved when it was
 * last written. Instances are built through the nested Builder.
 */
package com.amazon.prism.android.service.store.profile;

import com.amazon.prism.android.service.dtos.data.AvatarDTO;

public class GetAvatarResponse {
    private AvatarDTO avatarDTO;
    private long lastUpdatedTS;

    /**
     * Package-private, so code outside the package can only create instances through builder().
     */
    GetAvatarResponse(AvatarDTO avatarDTO, long lastUpdatedTS) {
        this.avatarDTO = avatarDTO;
        this.lastUpdatedTS = lastUpdatedTS;
    }

    public AvatarDTO getAvatarDTO() {
        return avatarDTO;
    }

    public long getLastUpdatedTS() {
        return lastUpdatedTS;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        private AvatarDTO avatarDTO;
        private long lastUpdatedTS;
        private boolean dirty;

        public Builder setAvatarDTO(AvatarDTO avatarDTO) {
            this.avatarDTO = avatarDTO;
            return this;
        }

        public Builder setLastUpdatedTS(long lastUpdatedTS) {
            this.lastUpdatedTS = lastUpdatedTS;
            return this;
        }

        /**
         * Fields that were never set keep their defaults, so building with no setters gives a null
         * avatar and a timestamp of 0.
         */
        public GetAvatarResponse build() {
            return new GetAvatarResponse(avatarDTO, lastUpdatedTS);
        }
    }
}
