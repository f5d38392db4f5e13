/*
 * A mutable bean that holds one stored profile as plain values and does no checks. Its public
 * getters and setters define the JSON form. Only code in this package can build it, and every
 * field starts at its Java default.
 */
package com.amazon.prism.android.service.store.profile;

import java.util.Map;

/**
 * JSON shape of one stored enrolled profile. The avatar is kept by id only; the avatar itself is
 * in the avatar store. The getter and setter names give the JSON keys, so renaming them stops
 * entries already stored from being read back.
 */
public class ProfileStoreModel {
    // package-private
    ProfileStoreModel() {
    }

    private String profileId;
    private String profileName;
    /**
     * A nested object, so the JSON holds entityType and subType inside profileType.
     */
    private ProfileTypeModel profileType;
    private String avatarId;
    /**
     * Boxed, so a missing date stays null, while the primitive _lastUpdatedTS reads 0 when unset.
     */
    private Long creationDate;
    private String createdBy;
    private String ownerId;
    /**
     * Boolean fields default to false when a stored entry lacks them.
     */
    private boolean defaultProfile;
    private boolean foreign;
    /**
     * Holds values of any type under string keys.
     */
    private Map<String, Object> customAttributes;
    private Long enrollmentDate;
    private boolean dirty;
    /**
     * The getter name get_lastUpdatedTS gives the key _lastUpdatedTS, the same key
     * AvatarStoreModel uses.
     */
    private long _lastUpdatedTS;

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

    public ProfileTypeModel getProfileType() {
        return profileType;
    }

    public void setProfileType(ProfileTypeModel profileType) {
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

    /**
     * Boolean getters use the is prefix, giving the keys defaultProfile, foreign and dirty.
     */
    public boolean isDefaultProfile() {
        return defaultProfile;
    }

    public void setDefaultProfile(boolean defaultProfile) {
        this.defaultProfile = defaultProfile;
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

    /**
     * Keeps the caller's map itself, not a copy, so later changes to that map show in this model.
     */
    public void setCustomAttributes(Map<String, Object> customAttributes) {
        this.customAttributes = customAttributes;
    }

    public Long getEnrollmentDate() {
        return enrollmentDate;
    }

    public void setEnrollmentDate(Long enrollmentDate) {
        this.enrollmentDate = enrollmentDate;
    }

    public boolean isDirty() {
        return dirty;
    }

    public void setDirty(boolean dirty) {
        this.dirty = dirty;
    }

    public long get_lastUpdatedTS() {
        return _lastUpdatedTS;
    }

    public void set_lastUpdatedTS(long _lastUpdatedTS) {
        this._lastUpdatedTS = _lastUpdatedTS;
    }

    /**
     * JSON shape of a stored profile type; also used by the profile suggestions store.
     */
    public static class ProfileTypeModel {
        /**
         * entityType is free text, while subType is limited to the Type constants.
         */
        private String entityType;
        private Type subType;

        public String getEntityType() {
            return entityType;
        }

        public void setEntityType(String entityType) {
            this.entityType = entityType;
        }

        public Type getSubType() {
            return subType;
        }

        public void setSubType(Type subType) {
            this.subType = subType;
        }

        /**
         * Enum values are written by constant name, so renaming ADULT or CHILD stops stored
         * entries from being read back.
         */
        public enum Type {
            ADULT,
            CHILD
        }
    }
}
