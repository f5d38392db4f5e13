/*
 * Describes one program a user is enrolled in, with its name, role, enrollment date and an active
 * flag, as a value that can be sent through a Parcel. Values come from SuggestionContextBuilder,
 * whose build copies each builder field onto a fresh instance, or from CREATOR reading a Parcel.
 * writeToParcel and the Parcel constructor must agree on field order: name, role, the date as a
 * long, then the flag as a byte.
 */
package com.amazon.prismaidl.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;
import java.util.Objects;

/**
 * Holds information about the active programs the user is enrolled in.
 */
public class SuggestionContext implements Parcelable {

    private String programName;
    private String role;
    private Date enrollmentDate;
    private boolean active;

    public String getProgramName() {
        return this.programName;
    }

    public String getRole() {
        return this.role;
    }

    /**
     * Returns this context's own Date object, so a caller that changes it also changes this
     * context and its hash.
     */
    public Date getEnrollmentDate() {
        return this.enrollmentDate;
    }

    public boolean isActive() {
        return this.active;
    }

    /**
     * Public, unlike the builder's constructor, so an instance with every field null or false can
     * be made without the builder.
     */
    public SuggestionContext() {
        // use builder
    }

    @Override
    public String toString() {
        return "SuggestionContext{"
                + "programName='" + programName + '\''
                + ", role='" + role + '\''
                + ", enrollmentDate='" + enrollmentDate + '\''
                + ", active=" + active
                + '}';
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        // Comparing classes means an instance of any subclass is never equal to a
        // SuggestionContext.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        final SuggestionContext that = (SuggestionContext) o;
        // programName, role and enrollmentDate are compared with Objects.equals, so any of them
        // may be null.
        return this.active == that.active
                && Objects.equals(this.programName, that.programName)
                && Objects.equals(this.role, that.role)
                && Objects.equals(this.enrollmentDate, that.enrollmentDate);
    }

    @Override
    public int hashCode() {
        // Uses the same four fields as equals, so equal contexts hash alike; a Date hashes by its
        // millisecond value, just as Date.equals compares it.
        return Objects.hash(this.programName, this.role, this.enrollmentDate, this.active);
    }

    private SuggestionContext(final Parcel parcel) {
        // Reads must follow the write order in writeToParcel exactly; swapping the first two
        // reads, for example, would put the role into programName.
        this.programName = parcel.readString();
        this.role = parcel.readString();
        // The date travels as epoch milliseconds. For example, a Date of 1000 ms is written as the
        // long 1000 and read back as new Date(1000). Long.MIN_VALUE stands for no date.
        final long enrollmentTime = parcel.readLong();
        this.enrollmentDate = enrollmentTime == Long.MIN_VALUE ? null : new Date(enrollmentTime);
        // One byte for the flag: 1 reads as active, 0 as inactive, and any other nonzero byte also
        // reads as active.
        this.active = parcel.readByte() != 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        // Strings go first, and a null name or role is written and read back as null.
        dest.writeString(this.programName);
        dest.writeString(this.role);
        // A context built without an enrollment date is written as Long.MIN_VALUE.
        dest.writeLong(this.enrollmentDate == null ? Long.MIN_VALUE : this.enrollmentDate.getTime());
        dest.writeByte((byte) (this.active ? 1 : 0));
    }

    @Override
    public int describeContents() {
        // No file descriptors are parceled, so no content flags are reported.
        return 0;
    }

    /**
     * Parcelable requires this public static field; ProfileSuggestion also passes it to
     * createTypedArrayList to rebuild its list of contexts.
     */
    public static final Creator<SuggestionContext> CREATOR = new Creator<SuggestionContext>() {
        @Override
        public SuggestionContext createFromParcel(final Parcel source) {
            return new SuggestionContext(source);
        }

        @Override
        public SuggestionContext[] newArray(final int size) {
            return new SuggestionContext[size];
        }
    };
    /**
     * @return builder for {@link SuggestionContext}
     */
    public static SuggestionContextBuilder builder() {
        return new SuggestionContextBuilder();
    }

    /**
     * Builder for SuggestionContext
     */
    public static class SuggestionContextBuilder {
        /**
         * These start as null or false, and build copies whatever is set when it runs, so one
         * builder can produce several contexts.
         */
        private String programName;
        private String role;
        private Date enrollmentDate;
        private boolean active;

        SuggestionContextBuilder() {
            // do nothing
        }

        public SuggestionContextBuilder programName(final String programName) {
            this.programName = programName;
            return this;
        }

        public SuggestionContextBuilder role(final String role) {
            this.role = role;
            return this;
        }

        public SuggestionContextBuilder enrollmentDate(final Date enrollmentDate) {
            this.enrollmentDate = enrollmentDate;
            return this;
        }

        public SuggestionContextBuilder active(final boolean active) {
            this.active = active;
            return this;
        }

        /**
         * Copies references, not contents, so the Date given to enrollmentDate is shared with the
         * built context.
         */
        public SuggestionContext build() {
            final SuggestionContext suggestionContext = new SuggestionContext();
            suggestionContext.programName = this.programName;
            suggestionContext.role = this.role;
            suggestionContext.enrollmentDate = this.enrollmentDate;
            suggestionContext.active = this.active;
            return suggestionContext;
        }
    }
}
