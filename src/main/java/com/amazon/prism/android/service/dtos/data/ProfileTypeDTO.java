/*
 * Names a profile's entity type and its ADULT or CHILD subtype; Jackson parses it, and Android
 * passes it between components as a Parcelable. writeToParcel writes entityType and then the
 * subtype's enum name as two strings. The private Parcel constructor, reached through CREATOR,
 * reads them back in that same order.
 */
package com.amazon.prism.android.service.dtos.data;

import android.os.Parcel;
import android.os.Parcelable;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

import java.util.Objects;

@SuppressWarnings("unused")
@JsonIgnoreProperties(ignoreUnknown = true)
public class ProfileTypeDTO implements Parcelable {

    private String entityType;
    private Type subType;

    public ProfileTypeDTO(final String entityType, final Type subType) {
        this.entityType = entityType;
        this.subType = subType;
    }

    public ProfileTypeDTO(final Type type) {
        // Defaults the entity type to PERSON.
        this("PERSON", type);
    }

    ProfileTypeDTO() {
    }

    private ProfileTypeDTO(final Parcel source) {
        this.entityType = source.readString();
        // Type.valueOf throws IllegalArgumentException for any name other than ADULT or CHILD, so
        // the reads must line up with writeToParcel.
        this.subType = Type.valueOf(source.readString());
    }

    public String getEntityType() {
        return entityType;
    }

    public Type getSubType() {
        return subType;
    }

    @Override
    public String toString() {
        return "ProfileTypeDTO{" +
            "entityType='" + entityType + '\'' +
            ", subType=" + subType +
            '}';
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(entityType);
        // subType must be non-null here, since name() is called on it.
        dest.writeString(subType.name());
    }

    public static final Parcelable.Creator<ProfileTypeDTO> CREATOR = new Parcelable.Creator<ProfileTypeDTO>() {
        @Override
        public final ProfileTypeDTO createFromParcel(final Parcel source) {
            return new ProfileTypeDTO(source);
        }

        @Override
        public final ProfileTypeDTO[] newArray(final int size) {
            return new ProfileTypeDTO[size];
        }
    };

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ProfileTypeDTO that = (ProfileTypeDTO) o;
        // entityType must be non-null on this instance; subType is an enum, so == compares it.
        return entityType.equals(that.entityType) &&
               subType == that.subType;
    }

    @Override
    public int hashCode() {
        return Objects.hash(entityType, subType);
    }

    public enum Type {
        ADULT,
        CHILD
    }
}
