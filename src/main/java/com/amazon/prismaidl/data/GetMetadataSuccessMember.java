/*
 * One metadata value found for a profile's settings key: a profile id, a settings key and a value,
 * all strings. The Parcel constructor reads the three strings in the order writeToParcel writes
 * them, so both must change together. The builder copies its fields into a new instance on each
 * build, leaving unset fields null.
 */
package com.amazon.prismaidl.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

/**
 * A metadata value returned for a profile's settings key.
 *
 */
public class GetMetadataSuccessMember implements Parcelable {
    /**
     * No field is checked for null anywhere in this class.
     */
    private String profileId;
    private String settingsKey;
    private String value;

    GetMetadataSuccessMember() {
    }

    public static GetMetadataSuccessMemberBuilder builder() {
        return new GetMetadataSuccessMemberBuilder();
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
        return "GetMetadataQueryContainer{"
                + "profileId=" + profileId + '\''
                + "settingsKey='" + settingsKey + '\''
                + "value='" + value + '\''
                + '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        // A null field equals only a null field in the other object.
        GetMetadataSuccessMember that = (GetMetadataSuccessMember) o;
        // All three fields are compared through Objects.equals, so any of them may be null.
        return Objects.equals(profileId, that.profileId)
                && Objects.equals(settingsKey, that.settingsKey)
                && Objects.equals(value, that.value);

    }

    @Override
    public int hashCode() {
        return Objects.hash(profileId, settingsKey, value);
    }

    /**
     * Parcel reads use this to reach the private Parcel constructor.
     */
    public static final Parcelable.Creator<GetMetadataSuccessMember> CREATOR =
            new Parcelable.Creator<GetMetadataSuccessMember>() {
                @Override
                public GetMetadataSuccessMember createFromParcel(Parcel in) {
                    return new GetMetadataSuccessMember(in);
                }

                @Override
                public GetMetadataSuccessMember[] newArray(int size) {
                    return new GetMetadataSuccessMember[size];
                }
            };

    /**
     * Order must match writeToParcel: profileId, settingsKey, value.
     */
    private GetMetadataSuccessMember(Parcel in) {
        this.profileId = in.readString();
        this.settingsKey = in.readString();
        this.value = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString accepts null, so a missing field is written and read back as null.
        dest.writeString(profileId);
        dest.writeString(settingsKey);
        dest.writeString(value);
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Each setter overwrites the previous value and returns the builder for chaining.
     */
    public static class GetMetadataSuccessMemberBuilder {
        private String profileId;
        private String settingsKey;
        private String value;

        GetMetadataSuccessMemberBuilder() {
        }

        public GetMetadataSuccessMemberBuilder profileId(String profileId) {
            this.profileId = profileId;
            return this;
        }

        public GetMetadataSuccessMemberBuilder settingsKey(String settingsKey) {
            this.settingsKey = settingsKey;
            return this;
        }

        public GetMetadataSuccessMemberBuilder value(String value) {
            this.value = value;
            return this;
        }

        /**
         * Each call makes a new instance, so one builder can produce several equal objects.
         */
        public GetMetadataSuccessMember build() {
            GetMetadataSuccessMember instance = new GetMetadataSuccessMember();
            instance.profileId = this.profileId;
            instance.settingsKey = this.settingsKey;
            instance.value = this.value;
            return instance;
        }

    }
}
