/*
 * A profile's settings key whose metadata was not processed, with a cause string, carried across
 * processes as a Parcel. The Parcel constructor reads profileId, settingsKey and cause in the
 * order writeToParcel writes them, so both must change together. The builder copies its three
 * fields into a new instance on each build, and unset fields stay null.
 */
package com.amazon.prismaidl.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

/**
 * A profile's settings key whose metadata could not be processed, with the cause.
 *
 */
public class GetMetadataUnprocessedMember implements Parcelable {
    /**
     * None of the three fields is checked for null.
     */
    private String profileId;
    private String settingsKey;
    private String cause;

    GetMetadataUnprocessedMember() {
    }

    public static GetMetadataUnprocessedMemberBuilder builder() {
        return new GetMetadataUnprocessedMemberBuilder();
    }

    public String getProfileId() {
        return profileId;
    }

    public String getSettingsKey() {
        return settingsKey;
    }

    public String getCause() {
        return cause;
    }

    @Override
    public String toString() {
        return "GetMetadataQueryContainer{"
                + "profileId=" + profileId + '\''
                + "settingsKey='" + settingsKey + '\''
                + "cause='" + cause + '\''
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
        GetMetadataUnprocessedMember that = (GetMetadataUnprocessedMember) o;
        // All three fields are compared through Objects.equals, so any of them may be null.
        return Objects.equals(profileId, that.profileId)
                && Objects.equals(settingsKey, that.settingsKey)
                && Objects.equals(cause, that.cause);
    }

    @Override
    public int hashCode() {
        // Uses the same fields as equals, so equal objects hash alike.
        return Objects.hash(profileId, settingsKey, cause);
    }

    /**
     * Parcel reads use this to reach the private Parcel constructor.
     */
    public static final Parcelable.Creator<GetMetadataUnprocessedMember> CREATOR =
            new Parcelable.Creator<GetMetadataUnprocessedMember>() {
                @Override
                public GetMetadataUnprocessedMember createFromParcel(Parcel in) {
                    return new GetMetadataUnprocessedMember(in);
                }

                @Override
                public GetMetadataUnprocessedMember[] newArray(int size) {
                    return new GetMetadataUnprocessedMember[size];
                }
            };

    /**
     * Order must match writeToParcel: profileId, settingsKey, cause.
     */
    private GetMetadataUnprocessedMember(Parcel in) {
        this.profileId = in.readString();
        this.settingsKey = in.readString();
        this.cause = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString accepts null, so a missing field is written and read back as null.
        dest.writeString(profileId);
        dest.writeString(settingsKey);
        dest.writeString(cause);
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Each setter overwrites the previous value and returns the builder for chaining.
     */
    public static class GetMetadataUnprocessedMemberBuilder {
        private String profileId;
        private String settingsKey;
        private String cause;

        GetMetadataUnprocessedMemberBuilder() {
        }

        public GetMetadataUnprocessedMemberBuilder profileId(String profileId) {
            this.profileId = profileId;
            return this;
        }

        public GetMetadataUnprocessedMemberBuilder settingsKey(String settingsKey) {
            this.settingsKey = settingsKey;
            return this;
        }

        public GetMetadataUnprocessedMemberBuilder cause(String cause) {
            this.cause = cause;
            return this;
        }

        /**
         * Each call makes a new instance, so one builder can produce several equal objects.
         */
        public GetMetadataUnprocessedMember build() {
            GetMetadataUnprocessedMember instance = new GetMetadataUnprocessedMember();
            instance.profileId = this.profileId;
            instance.settingsKey = this.settingsKey;
            instance.cause = this.cause;
            return instance;
        }

    }
}
