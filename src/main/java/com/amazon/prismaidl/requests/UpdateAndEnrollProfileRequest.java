/*
 * Carries a full profile data set (id, name, avatar id and a free-form attribute map) on top of
 * the common BaseRequest state. The builder copies its four fields into a new request and then
 * runs commonBuild on it. In a parcel the base state comes first, then the three strings, then the
 * map as a count followed by that many key/value pairs. Reading rebuilds the map into a new
 * HashMap. A null map is written as count 0 and so comes back as an empty map, not null.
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
public class UpdateAndEnrollProfileRequest extends BaseRequest<UpdateAndEnrollProfileRequest> implements Parcelable {
    private String profileId;
    private String profileName;
    private String avatarId;
    /**
     * Values are arbitrary objects. Each one must be a type that Parcel.writeValue can marshal, or
     * writeToParcel throws.
     */
    private Map<String, Object> customAttributes;

    public UpdateAndEnrollProfileRequest() {}

    public static UpdateAndEnrollProfileRequestBuilder builder() {
        return new UpdateAndEnrollProfileRequestBuilder();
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
        return "UpdateAndEnrollProfileRequest{" +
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
        if (!super.equals(o)) return false;
        UpdateAndEnrollProfileRequest that = (UpdateAndEnrollProfileRequest) o;
        // Map equality ignores entry order, so a map rebuilt in a different HashMap order still
        // compares equal entry for entry.
        return Objects.equals(profileId, that.profileId) &&
               Objects.equals(profileName, that.profileName) &&
               Objects.equals(avatarId, that.avatarId) &&
               Objects.equals(customAttributes, that.customAttributes);
    }

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), profileId, profileName, avatarId, customAttributes);
    }

    public static class UpdateAndEnrollProfileRequestBuilder extends BaseRequestBuilder<UpdateAndEnrollProfileRequestBuilder, UpdateAndEnrollProfileRequest> {
        private String profileId;
        private String profileName;
        private String avatarId;
        private Map<String, Object> customAttributes;

        public UpdateAndEnrollProfileRequestBuilder profileId(String profileId) {
            this.profileId = profileId;
            return this;
        }

        public UpdateAndEnrollProfileRequestBuilder profileName(String profileName) {
            this.profileName = profileName;
            return this;
        }

        public UpdateAndEnrollProfileRequestBuilder avatarId(String avatarId) {
            this.avatarId = avatarId;
            return this;
        }

        public UpdateAndEnrollProfileRequestBuilder customAttributes(Map<String, Object> customAttributes) {
            this.customAttributes = customAttributes;
            return this;
        }

        @Override
        UpdateAndEnrollProfileRequest internalBuild() {
            UpdateAndEnrollProfileRequest request = new UpdateAndEnrollProfileRequest();
            request.profileId = this.profileId;
            request.avatarId = this.avatarId;
            // Stores the caller's map reference, not a copy. Changes made to that map after
            // build() are visible in the request.
            request.customAttributes = this.customAttributes;
            request.profileName = this.profileName;
            // Runs after all four fields are set, so commonBuild sees a request that already holds
            // this class's values.
            commonBuild(request);
            return request;
        }
    }

    public static final Parcelable.Creator<UpdateAndEnrollProfileRequest> CREATOR = new Parcelable.Creator<UpdateAndEnrollProfileRequest>() {
        @Override
        public UpdateAndEnrollProfileRequest createFromParcel(Parcel source) {
            return new UpdateAndEnrollProfileRequest(source);
        }

        @Override
        public UpdateAndEnrollProfileRequest[] newArray(int size) {
            return new UpdateAndEnrollProfileRequest[size];
        }
    };

    /**
     * Private and used only by CREATOR. The read order (base state, profileId, profileName,
     * avatarId, count, pairs) must match writeToParcel step for step.
     */
    private UpdateAndEnrollProfileRequest(Parcel source) {
        super.readFromParcel(source, this);
        this.profileId = source.readString();
        this.profileName = source.readString();
        this.avatarId = source.readString();
        // The map is always non-null after unparcelling, even when the count is 0.
        this.customAttributes = new HashMap<>();
        // The count sets how many pairs follow. For example, 2 means key, value, key, value are
        // read in turn. A duplicate key would keep only the later value.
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
        // The count is written before the pairs because the reader needs it to know how many pairs
        // to consume.
        if (this.customAttributes != null) {
            dest.writeInt(this.customAttributes.size());
            // Pairs are written in the map's iteration order. Order does not matter on the reading
            // side, since every pair goes into a HashMap.
            for (Map.Entry<String, Object> entry : customAttributes.entrySet()) {
                dest.writeString(entry.getKey());
                dest.writeValue(entry.getValue());
            }
        } else {
            // A missing map is written as an empty one, so the reader always finds a count to
            // read.
            dest.writeInt(0);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
