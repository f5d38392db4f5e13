/*
 * Holds, as a mutable bean, a list of stored profile suggestion entries plus one long update
 * stamp, and defines the shape of each entry. Nothing is checked or copied. Every setter stores
 * the reference it receives, and the matching getter hands back that same object. Fields stay
 * null, zero or false until a setter runs.
 */
package com.amazon.prism.android.service.store.profile;

import java.util.List;
import java.util.Map;

/**
 * JSON shape of the profile suggestions stored for one device and scope, with the time they were
 * written. Avatars are kept by id only; the avatars themselves are in the avatar store.
 */
public class ProfileSuggestionStoreModel {
    // package-private
    ProfileSuggestionStoreModel() {
    }

    /**
     * Null until set. A caller who changes the list it passed in, or the one the getter returns,
     * changes this model too.
     */
    private List<ProfileSuggestionModel> profileSuggestionModels;
    /**
     * A primitive, so it reads 0 when never set. The underscore is kept in the accessor names as
     * well, so renaming them changes the property name a bean-based mapper derives.
     */
    private long _lastUpdatedTS;

    public List<ProfileSuggestionModel> getProfileSuggestionModels() {
        return profileSuggestionModels;
    }

    public void setProfileSuggestionModels(List<ProfileSuggestionModel> profileSuggestionModels) {
        this.profileSuggestionModels = profileSuggestionModels;
    }

    public long get_lastUpdatedTS() {
        return _lastUpdatedTS;
    }

    public void set_lastUpdatedTS(long _lastUpdatedTS) {
        this._lastUpdatedTS = _lastUpdatedTS;
    }

    /**
     * JSON shape of one stored suggestion.
     */
    public static class ProfileSuggestionModel {
        private String profileId;
        private String profileName;
        /**
         * Reuses the profile type model of ProfileStoreModel, so changing that enum affects stored
         * suggestions too.
         */
        private ProfileStoreModel.ProfileTypeModel profileType;
        private String avatarId;
        /**
         * Boxed, unlike the update stamp, so a suggestion can lack a creation date (null) rather
         * than read 0.
         */
        private Long creationDate;
        private String createdBy;
        private String ownerId;
        /**
         * Defaults to false when never set.
         */
        private boolean foreign;
        /**
         * Values are untyped Objects, so readers must check or cast each one. Null until set.
         */
        private Map<String, Object> customAttributes;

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

        public ProfileStoreModel.ProfileTypeModel getProfileType() {
            return profileType;
        }

        public void setProfileType(ProfileStoreModel.ProfileTypeModel profileType) {
            this.profileType = profileType;
        }

        public String getAvatarId() {
            return avatarId;
        }

        public void setAvatarId(String avatarId) {
            this.avatarId = avatarId;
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

        public boolean isForeign() {
            return foreign;
        }

        public void setForeign(boolean foreign) {
            this.foreign = foreign;
        }

        public Map<String, Object> getCustomAttributes() {
            return customAttributes;
        }

        public void setCustomAttributes(Map<String, Object> customAttributes) {
            this.customAttributes = customAttributes;
        }
    }
}
