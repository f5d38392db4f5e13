/*
 * A profile tied to a program, adding an enrollment context to the base profile fields. On a
 * Parcel the context follows all base fields, written with writeValue and read with readValue so a
 * null context survives. EnrolledProfileBuilder sets the context and inherits every base setter;
 * CREATOR is the only path to the private Parcel constructor.
 */
package com.amazon.prismaidl.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

/**
 * Metadata about a profile that is associated with a program.
 *
 */
public class EnrolledProfile extends AbstractProfile<EnrolledProfile>
        implements Parcelable {
    /**
     * May be null; equals, hashCode and the Parcel code all accept that.
     */
    private EnrollmentContext enrollmentContext;

    EnrolledProfile() {
    }

    public EnrollmentContext getEnrollmentContext() {
        return enrollmentContext;
    }

    @Override
    public String toString() {
        return "EnrolledProfile{"
                + super.toString()
                + "enrollmentContext=" + enrollmentContext
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        // The base check compares every shared profile field before the context is compared.
        if (!super.equals(o)) {
            return false;
        }
        EnrolledProfile oProfile = (EnrolledProfile) o;
        return Objects.equals(enrollmentContext, oProfile.enrollmentContext);
    }

    @Override
    public int hashCode() {
        // Hashing only the context keeps equal profiles at equal hashes, since equality also needs
        // equal contexts.
        return Objects.hash(enrollmentContext);
    }

    public static final Creator<EnrolledProfile> CREATOR = new Creator<EnrolledProfile>() {
        @Override
        public EnrolledProfile createFromParcel(Parcel in) {
            return new EnrolledProfile(in);
        }

        @Override
        public EnrolledProfile[] newArray(int size) {
            return new EnrolledProfile[size];
        }
    };

    /**
     * Private, so only CREATOR builds a profile from a Parcel.
     */
    private EnrolledProfile(Parcel in) {
        super.readFromParcel(in, this);
        // Read after all base fields, matching writeToParcel.
        this.enrollmentContext = (EnrollmentContext)
                in.readValue(EnrollmentContext.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // writeValue tags the value, so a null context is written and read back as null.
        dest.writeValue(this.enrollmentContext);
    }

    public static EnrolledProfileBuilder builder() {
        return new EnrolledProfileBuilder();
    }

    public int describeContents() {
        return 0;
    }

    public static class EnrolledProfileBuilder extends
            AbstractProfileBuilder<EnrolledProfileBuilder, EnrolledProfile> {
        private EnrollmentContext enrollmentContext;

        public EnrolledProfileBuilder enrollmentContext(EnrollmentContext enrollmentContext) {
            this.enrollmentContext = enrollmentContext;
            return this;
        }

        EnrolledProfileBuilder() {
        }

        @Override
        EnrolledProfile internalBuild() {
            // Sets the context, then commonBuild copies the inherited profile fields.
            EnrolledProfile instance = new EnrolledProfile();
            instance.enrollmentContext = this.enrollmentContext;
            commonBuild(instance);
            return instance;
        }

    }
}
