/*
 * Holds the shared fields of a user profile and gives Profile and EnrolledProfile value equality
 * and Parcel transfer. writeToParcel writes id, name, type name, ownerId, createdBy, avatar, the
 * two flags as bytes, the attribute count, then each key and value. readFromParcel reads them back
 * in exactly that order into the given instance, so any field added must be written and read at
 * the same position in both.
 */
package com.amazon.prismaidl.data;

import android.os.Parcel;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public abstract class AbstractProfile<T extends AbstractProfile> {
    String id;
    String name;
    Type type;
    String ownerId;
    String createdBy;
    Avatar avatar;
    boolean defaultProfile;
    Map<String, Object> customAttributes;
    boolean foreign;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public Type getType() {
        return type;
    }

    public String getOwnerId() {
        return ownerId;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public Avatar getAvatar() {
        return avatar;
    }

    public boolean isDefaultProfile() {
        return defaultProfile;
    }

    public Map<String, Object> getCustomAttributes() {
        return customAttributes;
    }

    public boolean isForeign() {
        return foreign;
    }

    @Override
    public String toString() {
        return "AbstractProfile{"
                + "id='" + id + '\''
                + ", name='" + name + '\''
                + ", type=" + type
                + ", ownerId='" + ownerId + '\''
                + ", createdBy='" + createdBy + '\''
                + ", avatar=" + avatar
                + ", defaultProfile=" + defaultProfile
                + ", foreign=" + foreign
                + ", customAttributes=" + customAttributes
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
        AbstractProfile that = (AbstractProfile) o;
        // id, name, ownerId and createdBy are dereferenced directly, so equals expects
        // them non-null. Only avatar and customAttributes are compared null-safely.
        return defaultProfile == that.defaultProfile
                && id.equals(that.id)
                && name.equals(that.name)
                && type == that.type
                && ownerId.equals(that.ownerId)
                && createdBy.equals(that.createdBy)
                && Objects.equals(avatar, that.avatar)
                && foreign == that.foreign
                && Objects.equals(customAttributes, that.customAttributes);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, name, type, ownerId, createdBy, avatar,
                defaultProfile, foreign, customAttributes);
    }

    void readFromParcel(Parcel in, T instance) {
        instance.id = in.readString();
        instance.name = in.readString();
        // The type travels as its enum name; a name other than ADULT or CHILD makes valueOf throw
        // IllegalArgumentException.
        instance.type = Type.valueOf(in.readString());
        instance.ownerId = in.readString();
        instance.createdBy = in.readString();
        // readValue pairs with writeValue, which tags the value, so a null avatar reads back as
        // null.
        instance.avatar = (Avatar) in.readValue(Avatar.class.getClassLoader());
        // Each flag is one byte; any nonzero byte reads as true.
        instance.defaultProfile = in.readByte() != 0;
        instance.foreign = in.readByte() != 0;
        // A fresh map is always built, so a profile written with null customAttributes reads back
        // with an empty map.
        instance.customAttributes = new HashMap<>();
        int attributesSize = in.readInt();
        for (int i = 0; i < attributesSize; i++) {
            String key = in.readString();
            // Each value must be a type Parcel.writeValue can write, or writing fails before this
            // is reached.
            Object value = in.readValue(Object.class.getClassLoader());
            instance.customAttributes.put(key, value);
        }
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        // type must be non-null here, since name() is called on it.
        dest.writeString(type.name());
        dest.writeString(ownerId);
        dest.writeString(createdBy);
        dest.writeValue(avatar);
        dest.writeByte((byte) (defaultProfile ? 1 : 0));
        dest.writeByte((byte) (foreign ? 1 : 0));
        // A null map is written as a zero count, so no pairs follow.
        if (customAttributes == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(customAttributes.size());
            for (Map.Entry<String, Object> profileEntry :
                    customAttributes.entrySet()) {
                dest.writeString(profileEntry.getKey());
                dest.writeValue(profileEntry.getValue());
            }
        }
    }

    /**
     * Its constant names are what writeToParcel and readFromParcel put on the Parcel, so renaming
     * a constant breaks reading older data.
     */
    public enum Type {
        ADULT,
        CHILD
    }
}
