/*
 * Holds an enrolled profile read from storage, along with its last-written timestamp and a dirty
 * flag. Instances are assembled through the nested Builder, and toString renders all three values.
 */
package com.amazon.prism.android.service.store.profile;

import com.amazon.prism.android.service.dtos.data.EnrolledProfileDTO;

public class GetProfileResponse {
    private EnrolledProfileDTO enrolledProfileDTO;
    private long lastUpdatedTS;
    /**
     * Private and without a setter, so its value is fixed by the Builder when the response is
     * constructed.
     */
    private boolean dirty;

    GetProfileResponse(EnrolledProfileDTO enrolledProfileDTO, long lastUpdatedTS, boolean dirty) {
        this.enrolledProfileDTO = enrolledProfileDTO;
        this.lastUpdatedTS = lastUpdatedTS;
        this.dirty = dirty;
    }

    public static Builder builder() {
        return new Builder();
    }

    public EnrolledProfileDTO getEnrolledProfileDTO() {
        return enrolledProfileDTO;
    }

    public long getLastUpdatedTS() {
        return lastUpdatedTS;
    }

    public boolean isDirty() {
        return dirty;
    }

    @Override
    public String toString() {
        // The profile DTO is printed through its own toString, so that part of the output depends
        // on that class.
        return "GetProfileResponse{" +
                "enrolledProfileDTO=" + enrolledProfileDTO +
                ", lastUpdatedTS=" + lastUpdatedTS +
                ", dirty=" + dirty +
                '}';
    }

    public static class Builder {
        private EnrolledProfileDTO enrolledProfileDTO;
        private long lastUpdatedTS;
        private boolean dirty;

        public Builder setEnrolledProfileDTO(EnrolledProfileDTO enrolledProfileDTO) {
            this.enrolledProfileDTO = enrolledProfileDTO;
            return this;
        }

        public Builder setLastUpdatedTS(long lastUpdatedTS) {
            this.lastUpdatedTS = lastUpdatedTS;
            return this;
        }

        public Builder setDirty(boolean dirty) {
            this.dirty = dirty;
            return this;
        }

        /**
         * Unset values default to null, 0 and false, so a builder that never calls setDirty yields
         * a response that is not dirty.
         */
        public GetProfileResponse build() {
            return new GetProfileResponse(enrolledProfileDTO, lastUpdatedTS, dirty);
        }
    }
}
