/*
 * Adds an enrollment timestamp to a profile record. Instances come from Jackson through the no-arg
 * constructor, from the public one-argument constructor, or from the nested Builder. The Builder's
 * build() passes the ten base values plus enrollmentDate to the package-private constructor, which
 * hands the first ten to ProfileDTO. equals, hashCode and toString each run the ProfileDTO version
 * and then add enrollmentDate.
 */
package com.amazon.prism.android.service.dtos.data;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

import java.util.Map;
import java.util.Objects;

/**
 * Extended Profile with Enrollment
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class EnrolledProfileDTO extends ProfileDTO {

    /**
     * Package-private like the base fields; null means no date was given, and equals treats two
     * nulls as equal.
     */
    Long enrollmentDate;

    /**
     * Named differently from ProfileDTO.builder(). That static method is also reachable as
     * EnrolledProfileDTO.builder(), but it returns a ProfileDTO.Builder whose build() makes a
     * plain ProfileDTO with no enrollment date.
     */
    public static Builder enrolledProfileDTOBuilder() {
        return new Builder();
    }

    @SuppressWarnings("unused")
    EnrolledProfileDTO() {
    }

    EnrolledProfileDTO(String profileId,
                              String profileName,
                              ProfileTypeDTO profileType,
                              AvatarDTO avatar,
                              Long creationDate,
                              String createdBy,
                              String ownerId,
                              boolean isDefaultProfile,
                              boolean isForeign,
                              Map<String, Object> customAttributes,
                              Long enrollmentDate) {

        super(profileId, profileName, profileType, avatar, creationDate, createdBy,
            ownerId, isDefaultProfile, isForeign, customAttributes);
        this.enrollmentDate = enrollmentDate;
    }

    /**
     * Implicitly calls the ProfileDTO no-arg constructor, so every profile field stays null and
     * both flags stay false.
     */
    public EnrolledProfileDTO(Long enrollmentDate) {
        this.enrollmentDate = enrollmentDate;
    }

    public Long getEnrollmentDate() {
        return enrollmentDate;
    }

    public void setEnrollmentDate(Long enrollmentDate) {
        this.enrollmentDate = enrollmentDate;
    }

    @Override
    public String toString() {
        // Prints its own field first and then appends the ProfileDTO text, which starts with
        // Profile{.
        return "EnrolledProfileDTO{" +
                "enrollmentDate=" + enrollmentDate +
                "} " + super.toString();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The getClass check means a ProfileDTO never equals an EnrolledProfileDTO, even when
        // every shared field matches.
        if (o == null || getClass() != o.getClass()) return false;
        // super.equals dereferences profileId, profileName, profileType, avatar, creationDate,
        // createdBy and ownerId, so those must be set on this instance before comparing. An object
        // made with EnrolledProfileDTO(Long) has all of them null.
        if (!super.equals(o)) return false;
        EnrolledProfileDTO that = (EnrolledProfileDTO) o;
        return Objects.equals(enrollmentDate, that.enrollmentDate);
    }

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), enrollmentDate);
    }

    /**
     * Each setter returns the same Builder for chaining; fields that are never set stay null, and
     * the two flags stay false.
     */
    public static class Builder {

        private String profileId;
        private String profileName;
        private ProfileTypeDTO profileType;
        private AvatarDTO avatar;
        private Long creationDate;
        private String createdBy;
        private String ownerId;
        private boolean isDefaultProfile;
        private boolean isForeign;
        private Map<String, Object> customAttributes;
        private Long enrollmentDate;

        public Builder setProfileId(String profileId) {
            this.profileId = profileId;
            return this;
        }

        public Builder setProfileName(String profileName) {
            this.profileName = profileName;
            return this;
        }

        public Builder setProfileType(ProfileTypeDTO profileType) {
            this.profileType = profileType;
            return this;
        }

        public Builder setAvatar(AvatarDTO avatar) {
            this.avatar = avatar;
            return this;
        }

        public Builder setCreationDate(Long creationDate) {
            this.creationDate = creationDate;
            return this;
        }

        public Builder setCreatedBy(String createdBy) {
            this.createdBy = createdBy;
            return this;
        }

        public Builder setOwnerId(String ownerId) {
            this.ownerId = ownerId;
            return this;
        }

        public Builder setIsDefaultProfile(boolean isDefaultProfile) {
            this.isDefaultProfile = isDefaultProfile;
            return this;
        }

        public Builder setIsForeign(boolean isForeign) {
            this.isForeign = isForeign;
            return this;
        }

        public Builder setCustomAttributes(Map<String, Object> customAttributes) {
            this.customAttributes = customAttributes;
            return this;
        }

        public Builder setEnrollmentDate(Long enrollmentDate) {
            this.enrollmentDate = enrollmentDate;
            return this;
        }

        public EnrolledProfileDTO build() {
            // Each call makes a new object from the current values, so one Builder can produce
            // several DTOs; the customAttributes map is passed by reference, not copied.
            return new EnrolledProfileDTO(profileId, profileName, profileType, avatar, creationDate, createdBy,
                ownerId, isDefaultProfile, isForeign, customAttributes, enrollmentDate);
        }
    }
}
