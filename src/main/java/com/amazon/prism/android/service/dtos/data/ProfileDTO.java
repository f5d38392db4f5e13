/*
 * Mutable record of one profile: ids, name, type, avatar, creation data, owner, two flags and a
 * free-form attribute map. Jackson fills it through the package-private no-arg constructor and
 * skips unknown JSON properties. Code builds it through the nested Builder, whose build() forwards
 * every field to the ten-argument constructor, or through the public setters. Fields are
 * package-private, so subclasses in this package can reach them. equals, hashCode and toString
 * cover all ten fields, and the subclasses chain onto each of them.
 */
package com.amazon.prism.android.service.dtos.data;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

import java.util.Map;
import java.util.Objects;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ProfileDTO {

    String profileId;
    String profileName;
    ProfileTypeDTO profileType;
    AvatarDTO avatar;

    /**
     * creationDate is a boxed Long, so it can be null when not provided, yet equals still calls
     * its equals.
     */
    Long creationDate;
    String createdBy;
    String ownerId;
    /**
     * Pins the JSON name; without it, Jackson would derive defaultProfile from isDefaultProfile()
     * and setDefaultProfile.
     */
    @JsonProperty("isDefaultProfile")
    boolean isDefaultProfile;
    /**
     * Pins the JSON name isForeign, which the isForeign()/setForeign pair would otherwise map to
     * foreign.
     */
    @JsonProperty("isForeign")
    boolean isForeign;
    /**
     * Values are typed Object, so the map can hold any JSON value; it is compared with
     * Objects.equals, so null equals only null.
     */
    Map<String, Object> customAttributes;

    @SuppressWarnings("unused")
    ProfileDTO() {
    }

    /**
     * Assigns every argument as given, with no checks; the map is kept by reference.
     */
    ProfileDTO(String profileId,
                     String profileName,
                     ProfileTypeDTO profileType,
                     AvatarDTO avatar,
                     Long creationDate,
                     String createdBy,
                     String ownerId,
                     boolean isDefaultProfile,
                     boolean isForeign,
                     Map<String, Object> customAttributes) {

        this.profileId = profileId;
        this.profileName = profileName;
        this.profileType = profileType;
        this.avatar = avatar;
        this.creationDate = creationDate;
        this.createdBy = createdBy;
        this.ownerId = ownerId;
        this.isDefaultProfile = isDefaultProfile;
        this.isForeign = isForeign;
        this.customAttributes = customAttributes;
    }


    /**
     * Returns a fresh Builder on each call, so builders never share state.
     */
    public static Builder builder() {
        return new Builder();
    }

    public String getProfileId() {
        return profileId;
    }

    public void setProfileId(String profileId) {
        this.profileId = profileId;
    }

    public String getProfileName() {
        return profileName;
    }

    public void setProfileName(String profileName) {
        this.profileName = profileName;
    }

    public ProfileTypeDTO getProfileType() {
        return profileType;
    }

    public void setProfileType(ProfileTypeDTO profileType) {
        this.profileType = profileType;
    }

    public AvatarDTO getAvatar() {
        return avatar;
    }

    public void setAvatar(AvatarDTO avatar) {
        this.avatar = avatar;
    }

    public Long getCreationDate() {
        return creationDate;
    }

    public void setCreationDate(Long creationDate) {
        this.creationDate = creationDate;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public String getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(String ownerId) {
        this.ownerId = ownerId;
    }

    public Map<String, Object> getCustomAttributes() {
        return customAttributes;
    }

    public void setCustomAttributes(Map<String, Object> customAttributes) {
        this.customAttributes = customAttributes;
    }

    public boolean isDefaultProfile() {
        return isDefaultProfile;
    }

    /**
     * The bean-style name maps to the property defaultProfile; the JSON name still comes from the
     * field annotation.
     */
    public void setDefaultProfile(boolean defaultProfile) {
        isDefaultProfile = defaultProfile;
    }

    public boolean isForeign() {
        return isForeign;
    }

    public void setForeign(boolean foreign) {
        isForeign = foreign;
    }

    @Override
    public String toString() {
        // Labels ownerId as owner and prints the flags last, as defaultProfile and foreign.
        return "Profile{" +
                "profileId='" + profileId + '\'' +
                ", profileName='" + profileName + '\'' +
                ", profileType=" + profileType +
                ", avatar=" + avatar +
                ", creationDate=" + creationDate +
                ", createdBy='" + createdBy + '\'' +
                ", owner='" + ownerId + '\'' +
                ", customAttributes=" + customAttributes +
                ", defaultProfile=" + isDefaultProfile +
                ", foreign=" + isForeign +
                '}';
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass rather than instanceof keeps a ProfileDTO from equalling a subclass instance,
        // which keeps equals symmetric with the subclass overrides.
        if (o == null || getClass() != o.getClass()) return false;
        ProfileDTO profileDTO = (ProfileDTO) o;
        // Every field before the flags is dereferenced, so each must be non-null on this instance.
        // Example: two profiles that are identical except that customAttributes is null on one and
        // an empty map on the other are not equal, because Objects.equals(null, {}) is false.
        return profileId.equals(profileDTO.profileId) &&
                profileName.equals(profileDTO.profileName) &&
                profileType.equals(profileDTO.profileType) &&
                avatar.equals(profileDTO.avatar) &&
                creationDate.equals(profileDTO.creationDate) &&
                createdBy.equals(profileDTO.createdBy) &&
                ownerId.equals(profileDTO.ownerId) &&
                isDefaultProfile == profileDTO.isDefaultProfile &&
                isForeign == profileDTO.isForeign &&
                Objects.equals(customAttributes, profileDTO.customAttributes);
    }

    @Override
    public int hashCode() {

        // Objects.hash boxes the two flags; the field order differs from equals, which is harmless
        // because the same ten fields are used.
        return Objects.hash(profileId, profileName, profileType, avatar, creationDate, createdBy, ownerId
            , customAttributes, isDefaultProfile, isForeign);
    }

    /**
     * Reference fields that are never set stay null and the flags stay false. A build() that
     * skips, say, setProfileId gives an object whose equals throws a NullPointerException when
     * called on it.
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

        public ProfileDTO build() {
            // Each call makes a new ProfileDTO from the current values, so a Builder can be reused
            // after changing one field.
            return new ProfileDTO(profileId, profileName, profileType, avatar, creationDate, createdBy,
                ownerId, isDefaultProfile, isForeign, customAttributes);
        }
    }
}
