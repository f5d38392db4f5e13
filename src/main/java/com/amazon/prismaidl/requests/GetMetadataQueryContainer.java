/*
 * Holds one metadata lookup, a profile identifier paired with a settings key, as a Parcelable
 * value that GetMetadataRequestV2 carries in a list across a Parcel. Instances come either from
 * the builder, since the no-argument constructor is package-private, or from CREATOR when a Parcel
 * is read. Both fields are written as strings in a fixed order and read back in that same order.
 * Equality and hashing use both fields.
 */
package com.amazon.prismaidl.requests;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

public class GetMetadataQueryContainer implements Parcelable {

    private String profileId;
    private String settingsKey;

    /* Default constructor only package visible */
    GetMetadataQueryContainer() {
    }

    public static GetMetadataQueryContainerBuilder builder() {
        return new GetMetadataQueryContainerBuilder();
    }

    /**
     * Retrieves the profile identifier of the desired owner.
     *
     * @return the profile identifier of the data owner
     */
    public String getProfileId() {
        return profileId;
    }

    /**
     * Retrieves the Settings key
     *
     * @return Retrieves the Settings key
     */
    public String getSettingsKey() {
        return settingsKey;
    }

    @Override
    public String toString() {
        return "GetMetadataQueryContainer{" +
                "profileId=" + profileId +
                "'settingsKey='" + settingsKey + "'" +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        GetMetadataQueryContainer that = (GetMetadataQueryContainer) o;
        // Two containers are equal only when both fields match, with two nulls counting as a
        // match; GetMetadataRequestV2 relies on this when it compares its query lists.
        return Objects.equals(profileId, that.profileId) && Objects.equals(settingsKey, that.settingsKey);
    }

    @Override
    public int hashCode() {
        return Objects.hash(profileId, settingsKey);
    }

    /**
     * Reads must follow the write order in writeToParcel, profileId first and then settingsKey;
     * swapping either side would put each value into the other field.
     */
    private GetMetadataQueryContainer(Parcel in) {
        profileId = in.readString();
        settingsKey = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(profileId);
        dest.writeString(settingsKey);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<GetMetadataQueryContainer> CREATOR = new Creator<GetMetadataQueryContainer>() {
        @Override
        public GetMetadataQueryContainer createFromParcel(Parcel in) {
            return new GetMetadataQueryContainer(in);
        }

        @Override
        public GetMetadataQueryContainer[] newArray(int size) {
            return new GetMetadataQueryContainer[size];
        }
    };

    /**
     * The setters do no checks, so either field may be left null, and it is then written to the
     * Parcel as null.
     */
    public static class GetMetadataQueryContainerBuilder {
        private String profileId;
        private String settingsKey;

        GetMetadataQueryContainerBuilder() {
        }

        public GetMetadataQueryContainerBuilder profileId(String profileId) {
            this.profileId = profileId;
            return this;
        }

        public GetMetadataQueryContainerBuilder settingsKey(String settingsKey) {
            this.settingsKey = settingsKey;
            return this;
        }

        /**
         * Each call makes a fresh container from the builder's current values, so one builder can
         * produce several equal but separate containers.
         */
        public GetMetadataQueryContainer build() {
            GetMetadataQueryContainer getMetadataQueryContainer = new GetMetadataQueryContainer();
            getMetadataQueryContainer.profileId = this.profileId;
            getMetadataQueryContainer.settingsKey = this.settingsKey;
            return getMetadataQueryContainer;
        }
    }

}
