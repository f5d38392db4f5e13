/*
 * Carries one profile setting (a profile id, a settings key and a value) as a value object that
 * can be written to and rebuilt from an Android Parcel. Outside this package, instances come only
 * from the builder, which copies its three fields into a new object. There are no setters.
 * writeToParcel and the Parcel constructor move the same three strings in the same order. equals
 * and hashCode use all three fields, so containers built from equal strings are interchangeable in
 * lists and sets.
 */
package com.amazon.prismaidl.requests;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

public class PutMetadataQueryContainer implements Parcelable {
    private String profileId;
    private String settingsKey;
    private String value;

    public static PutMetadataQueryContainerBuilder builder() {
        return new PutMetadataQueryContainerBuilder();
    }

    public String getProfileId() {
        return profileId;
    }

    public String getSettingsKey() {
        return settingsKey;
    }

    public String getValue() {
        return value;
    }

    @Override
    public String toString() {
        return "PutMetadataQueryContainer{" +
                "profileId=" + profileId +
                "'settingsKey='" + settingsKey +
                "'value='" + value + '\'' +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        PutMetadataQueryContainer that = (PutMetadataQueryContainer) o;
        return Objects.equals(profileId, that.profileId) &&
               Objects.equals(settingsKey, that.settingsKey) &&
               Objects.equals(value, that.value);
    }

    @Override
    public int hashCode() {
        return Objects.hash(profileId, settingsKey, value);
    }

    /**
     * Package-private, so callers outside the package must go through builder(). All fields start
     * as null.
     */
    PutMetadataQueryContainer() {}

    public static class PutMetadataQueryContainerBuilder {
        private String profileId;
        private String settingsKey;
        private String value;

        PutMetadataQueryContainerBuilder() {}

        public PutMetadataQueryContainerBuilder profileId(String profileId) {
            this.profileId = profileId;
            return this;
        }

        public PutMetadataQueryContainerBuilder settingsKey(String settingsKey) {
            this.settingsKey = settingsKey;
            return this;
        }

        public PutMetadataQueryContainerBuilder value(String value) {
            this.value = value;
            return this;
        }

        /**
         * Copies the builder's current values into a new instance, so later setter calls on a
         * reused builder do not change containers already built. Unset fields stay null.
         */
        public PutMetadataQueryContainer build() {
            PutMetadataQueryContainer request = new PutMetadataQueryContainer();
            request.profileId = this.profileId;
            request.settingsKey = this.settingsKey;
            request.value = this.value;
            return request;
        }
    }

    /**
     * Parcelable factory. PutMetadataRequestV2 passes it to createTypedArrayList to rebuild each
     * list element.
     */
    public static final Parcelable.Creator<PutMetadataQueryContainer> CREATOR = new Parcelable.Creator<PutMetadataQueryContainer>() {
        @Override
        public PutMetadataQueryContainer createFromParcel(Parcel source) {
            return new PutMetadataQueryContainer(source);
        }

        @Override
        public PutMetadataQueryContainer[] newArray(int size) {
            return new PutMetadataQueryContainer[size];
        }
    };

    /**
     * Reads profileId, settingsKey and value in the exact order writeToParcel writes them.
     * Reordering either side shifts every field after the change. A null written with writeString
     * reads back as null.
     */
    private PutMetadataQueryContainer(Parcel source) {
        this.profileId = source.readString();
        this.settingsKey = source.readString();
        this.value = source.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.profileId);
        dest.writeString(this.settingsKey);
        dest.writeString(this.value);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the parcel.
        return 0;
    }
}
