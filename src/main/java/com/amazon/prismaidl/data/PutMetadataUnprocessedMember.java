package com.amazon.prismaidl.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

/**
 * Represents a member in putMetadataResult which represents information about the failed putMetadata.
 */
@SuppressWarnings("PMD.ClassNamingShouldBeCamelRule")
public class PutMetadataUnprocessedMember implements Parcelable {

    /**
     * Each field is parcelled as one string, in this order. The parcel constructor reads them back
     * in the same order, so both must change together.
     */
    private String profileId;
    private String settingsKey;
    private String value;
    private String cause;

    /**
     * Package-private, so callers outside the package get instances only from builder() or
     * CREATOR.
     */
    PutMetadataUnprocessedMember() {
    }

    /**
     * Returns {@link PutMetadataUnprocessedMemberBuilder} to build PutMetadataUnprocessedMember object.
     * @return PutMetadataUnprocessedMemberBuilder
     */
    public static PutMetadataUnprocessedMemberBuilder builder() {
        return new PutMetadataUnprocessedMemberBuilder();
    }

    /**
     * Gets profileId value.
     * @return profile id
     */
    public String getProfileId() {
        return profileId;
    }

    /**
     * Gets the settingsKey value for which the putMetadata operation failed.
     * @return settings key
     */
    public String getSettingsKey() {
        return settingsKey;
    }

    /**
     * Gets the value which could not be written for the metadata attribute.
     * @return value attribute
     */
    public String getValue() {
        return value;
    }

    /**
     * This is additional information to describe why the putMetadata failed.
     * @return cause value
     */
    public String getCause() {
        return cause;
    }

    /**
     * Object converted to string
     * @return object to string
     */
    @Override
    public String toString() {
        return "GetMetadataQueryContainer{" +
                "profileId=" + profileId +
                "'settingsKey='" + settingsKey +
                "'value='" + value +
                "'cause='" + cause + '\'' +
                '}';
    }

    /**
     * Checks for object equality
     * @param o object
     * @return true is the two objects are equal.
     */
    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        final PutMetadataUnprocessedMember that = (PutMetadataUnprocessedMember) o;
        // All four fields are compared through Objects.equals, so any of them may be null.
        // hashCode accepts nulls through Objects.hash.
        return Objects.equals(profileId, that.profileId)
                && Objects.equals(settingsKey, that.settingsKey)
                && Objects.equals(value, that.value)
                && Objects.equals(cause, that.cause);
    }

    /**
     * Get the hashcode of the contained members.
     * @return the hash.
     */
    @Override
    public int hashCode() {
        // This hashes the same four fields equals compares, so equal members hash alike.
        return Objects.hash(profileId, settingsKey, value, cause);
    }

    /**
     * Reached only through CREATOR. A null string written by writeToParcel reads back as null.
     */
    private PutMetadataUnprocessedMember(final Parcel parcel) {
        this.profileId = parcel.readString();
        this.settingsKey = parcel.readString();
        this.value = parcel.readString();
        this.cause = parcel.readString();
    }

    /**
     * Package existing data to be sent via IPC.
     * @param dest the object to write
     * @param flags the flags for writing the data
     */
    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeString(this.profileId);
        dest.writeString(this.settingsKey);
        dest.writeString(this.value);
        dest.writeString(this.cause);
    }

    /**
     * Needed by {@link Parcelable} interface.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Reassemble the data received via IPC.
     */
    public static final Creator<PutMetadataUnprocessedMember> CREATOR =
            new Creator<PutMetadataUnprocessedMember>() {
                @Override
                public PutMetadataUnprocessedMember createFromParcel(final Parcel source) {
                    return new PutMetadataUnprocessedMember(source);
                }

                @Override
                public PutMetadataUnprocessedMember[] newArray(final int size) {
                    return new PutMetadataUnprocessedMember[size];
                }
            };


    /**
     * Class which handles the building logic for PutMetadataUnprocessedMember.
     */
    public static class PutMetadataUnprocessedMemberBuilder {
        private String profileId;
        private String settingsKey;
        private String value;
        private String cause;

        /**
         * Package-private, so builder() is the only public way to get a builder.
         */
        PutMetadataUnprocessedMemberBuilder() {
        }

        /**
         * Set profileId value.
         * @param profileId value
         * @return instance of PutMetadataUnprocessedMemberBuilder
         */
        public PutMetadataUnprocessedMemberBuilder profileId(final String profileId) {
            this.profileId = profileId;
            return this;
        }

        /**
         * Set settingsKey value.
         * @param settingsKey value
         * @return instance of PutMetadataUnprocessedMemberBuilder
         */
        public PutMetadataUnprocessedMemberBuilder settingsKey(final String settingsKey) {
            this.settingsKey = settingsKey;
            return this;
        }

        /**
         * Set value
         * @param value value of the metadata attribute
         * @return instance of PutMetadataUnprocessedMemberBuilder
         */
        public PutMetadataUnprocessedMemberBuilder value(final String value) {
            this.value = value;
            return this;
        }

        /**
         * Set cause.
         * @param cause description for the failure
         * @return instance of PutMetadataUnprocessedMemberBuilder
         */
        public PutMetadataUnprocessedMemberBuilder cause(final String cause) {
            this.cause = cause;
            return this;
        }

        /**
         * Builds the PutMetadataUnprocessedMember object.
         * @return PutMetadataUnprocessedMember object
         */
        public PutMetadataUnprocessedMember build() {
            // No field is checked. Anything left unset stays null in the built object.
            final PutMetadataUnprocessedMember metadataUnprocessedMember = new PutMetadataUnprocessedMember();

            metadataUnprocessedMember.profileId = this.profileId;
            metadataUnprocessedMember.settingsKey = this.settingsKey;
            metadataUnprocessedMember.value = this.value;
            metadataUnprocessedMember.cause = this.cause;

            return metadataUnprocessedMember;
        }
    }
}
