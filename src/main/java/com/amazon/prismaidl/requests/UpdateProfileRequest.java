/*
 * Carries a full profile data set (id, name, avatar id and a free-form attribute map) on top of
 * the common BaseRequest state. The builder fills the four fields on a new request and then runs
 * commonBuild on that instance. In a parcel the base state is followed by the three strings and
 * then a count-prefixed list of key/value pairs, and the Parcel constructor reads them back in the
 * same order into a new HashMap. A null map is written as count 0, so it reads back as an empty
 * map.
 */
package com.amazon.prismaidl.requests;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

/**
 * Replaces the entire data set for a Profile.
 */
public class UpdateProfileRequest extends BaseRequest<UpdateProfileRequest> implements Parcelable {
    private String profileId;
    private String profileName;
    private String avatarId;
    /**
     * Values are arbitrary objects. Each must be a type that Parcel.writeValue supports, or
     * writeToParcel throws.
     */
    private Map<String, Object> customAttributes;

    /**
     * Package-private, so code outside the package obtains instances through builder() or CREATOR.
     */
    UpdateProfileRequest() {}

    public static UpdateProfileRequestBuilder builder() {
        return new UpdateProfileRequestBuilder();
    }

    public String getProfileId() {
        return profileId;
    }

    public String getProfileName() {
        return profileName;
    }

    public String getAvatarId() {
        return avatarId;
    }

    public Map<String, Object> getCustomAttributes() {
        return customAttributes;
    }

    @Override
    public String toString() {
        return "UpdateProfileRequest{" +
                super.toString() +
                "profileId='" + profileId + '\'' +
                ", profileName='" + profileName + '\'' +
                ", avatarId='" + avatarId + '\'' +
                ", customAttributes=" + customAttributes +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        // Base state is compared first. Requests with the same profile data but different base
        // state are not equal.
        if (!super.equals(o)) return false;
        UpdateProfileRequest that = (UpdateProfileRequest) o;
        return Objects.equals(profileId, that.profileId) &&
               Objects.equals(profileName, that.profileName) &&
               Objects.equals(avatarId, that.avatarId) &&
               Objects.equals(customAttributes, that.customAttributes);
    }

    @Override
    public int hashCode() {
        // super.hashCode() is included so the hash agrees with equals, which also checks base
        // state.
        return Objects.hash(super.hashCode(), profileId, profileName, avatarId, customAttributes);
    }

    public static class UpdateProfileRequestBuilder extends BaseRequestBuilder<UpdateProfileRequestBuilder, UpdateProfileRequest> {
        private String profileId;
        private String profileName;
        private String avatarId;
        private Map<String, Object> customAttributes;

        public UpdateProfileRequestBuilder profileId(String profileId) {
            this.profileId = profileId;
            return this;
        }

        public UpdateProfileRequestBuilder profileName(String profileName) {
            this.profileName = profileName;
            return this;
        }

        public UpdateProfileRequestBuilder avatarId(String avatarId) {
            this.avatarId = avatarId;
            return this;
        }

        public UpdateProfileRequestBuilder customAttributes(Map<String, Object> customAttributes) {
            this.customAttributes = customAttributes;
            return this;
        }

        UpdateProfileRequestBuilder() {}

        @Override
        UpdateProfileRequest internalBuild() {
            UpdateProfileRequest request = new UpdateProfileRequest();
            request.avatarId = this.avatarId;
            // Shares the caller's map instead of copying it, so later changes to that map show up
            // in the built request.
            request.customAttributes = this.customAttributes;
            request.profileName = this.profileName;
            request.profileId = profileId;
            // Called after all four fields are assigned, so the base builder's values are applied
            // to a fully filled request.
            commonBuild(request);
            return request;
        }
    }

    public static final Parcelable.Creator<UpdateProfileRequest> CREATOR = new Parcelable.Creator<UpdateProfileRequest>() {
        @Override
        public UpdateProfileRequest createFromParcel(Parcel source) {
            return new UpdateProfileRequest(source);
        }

        @Override
        public UpdateProfileRequest[] newArray(int size) {
            return new UpdateProfileRequest[size];
        }
    };

    /**
     * Private and reached only via CREATOR. The base state comes first and then each field in the
     * order writeToParcel uses.
     */
    private UpdateProfileRequest(Parcel source) {
        super.readFromParcel(source, this);
        this.profileId = source.readString();
        this.profileName = source.readString();
        this.avatarId = source.readString();
        // Always a fresh non-null HashMap, even when the count read next is 0.
        this.customAttributes = new HashMap<>();
        // The count gives the number of pairs. For example, 3 means three key/value reads. A
        // repeated key keeps only the last value.
        int customAttributesSize = source.readInt();
        for (int i = 0; i < customAttributesSize; i++) {
            String key = source.readString();
            // Values are decoded with Parcel.readValue using the class loader that loaded Object.
            Object value = source.readValue(Object.class.getClassLoader());
            this.customAttributes.put(key, value);
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.profileId);
        dest.writeString(this.profileName);
        dest.writeString(this.avatarId);
        // The count must come before the pairs, because the reader loops on it.
        if (this.customAttributes != null) {
            dest.writeInt(this.customAttributes.size());
            // Pairs follow the map's iteration order. The reader puts them into a HashMap, so that
            // order is not kept.
            for (Map.Entry<String, Object> entry : customAttributes.entrySet()) {
                dest.writeString(entry.getKey());
                dest.writeValue(entry.getValue());
            }
        } else {
            // Writes a count of 0 for a missing map, so the reader still finds a count to read.
            dest.writeInt(0);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
