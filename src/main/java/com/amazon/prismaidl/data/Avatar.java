/*
 * Concrete Parcelable avatar that adds no fields, so its Parcel form is exactly the base id and
 * URL map. CREATOR rebuilds it through the Parcel constructor, and AvatarBuilder creates it
 * through the package-private constructor.
 */
package com.amazon.prismaidl.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Metadata about a user profile's avatar.
 *
 */
public class Avatar extends AbstractAvatar<Avatar> implements Parcelable {

    /**
     * Package-private, so outside code gets instances from the builder or from a Parcel.
     */
    Avatar() {
    }

    @Override
    public String toString() {
        return "Avatar{} " + super.toString();
    }

    /**
     * Parcel.readParcelable and similar calls use this to recreate avatars.
     */
    public static final Creator<Avatar> CREATOR = new Creator<Avatar>() {
        @Override
        public Avatar createFromParcel(Parcel in) {
            return new Avatar(in);
        }

        @Override
        public Avatar[] newArray(int size) {
            return new Avatar[size];
        }
    };

    /**
     * Passes itself so the base reader fills this object's fields.
     */
    public Avatar(Parcel in) {
        super.readFromParcel(in, this);
    }

    /**
     * 0 means no file descriptors are written.
     */
    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    public static AvatarBuilder builder() {
        return new AvatarBuilder();
    }

    public static class AvatarBuilder extends AbstractAvatarBuilder<AvatarBuilder, Avatar> {
        AvatarBuilder() {
        }

        @Override
        public Avatar internalBuild() {
            Avatar instance = new Avatar();
            commonBuild(instance);
            return instance;
        }

    }
}
