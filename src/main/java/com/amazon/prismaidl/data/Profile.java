/*
 * Plain Parcelable user profile adding nothing to the base profile fields, so its Parcel form,
 * equality and hashing all come from AbstractProfile. CREATOR rebuilds it through the Parcel
 * constructor, and ProfileBuilder creates it through the package-private constructor.
 */
package com.amazon.prismaidl.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 *
 * Metadata about a user profile.
 *
 */
public class Profile extends AbstractProfile<Profile> implements Parcelable {

    Profile() {
    }

    public static final Creator<Profile> CREATOR = new Creator<Profile>() {
        @Override
        public Profile createFromParcel(Parcel in) {
            return new Profile(in);
        }

        @Override
        public Profile[] newArray(int size) {
            return new Profile[size];
        }
    };

    /**
     * Passes itself so the base reader fills this object's fields in the base's write order.
     */
    public Profile(Parcel in) {
        super.readFromParcel(in, this);
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Writes only base fields, since Profile has none of its own.
     */
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    @Override
    public String toString() {
        // The text starts with the base class's label, since nothing is added here.
        return super.toString();
    }

    public static ProfileBuilder builder() {
        return new ProfileBuilder();
    }

    public static class ProfileBuilder extends AbstractProfileBuilder<ProfileBuilder, Profile> {

        ProfileBuilder() {
        }

        /**
         * commonBuild copies every field set on the builder into the new profile.
         */
        @Override
        Profile internalBuild() {
            Profile instance = new Profile();
            commonBuild(instance);
            return instance;
        }
    }
}
