package com.amazon.prismaidl.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;
import java.util.Objects;

/**
 * Metadata about a user profile's enrollment into some program.
 *
 */
public class EnrollmentContext implements Parcelable {
    private String programName;
    private Date enrollmentDate;

    EnrollmentContext() {
    }

    public String getProgramName() {
        return programName;
    }

    public Date getEnrollmentDate() {
        return enrollmentDate;
    }

    @Override
    public String toString() {
        return "EnrollmentContext{"
                + "programName='" + programName + '\''
                + ", enrollmentDate='" + enrollmentDate + '\''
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
        EnrollmentContext that = (EnrollmentContext) o;
        // Both fields are compared with Objects.equals, so either may be null.
        return Objects.equals(programName, that.programName)
                && Objects.equals(enrollmentDate, that.enrollmentDate);
    }

    @Override
    public int hashCode() {
        return Objects.hash(programName, enrollmentDate);
    }

    public static final Creator<EnrollmentContext> CREATOR = new Creator<EnrollmentContext>() {
        @Override
        public EnrollmentContext createFromParcel(Parcel in) {
            return new EnrollmentContext(in);
        }

        @Override
        public EnrollmentContext[] newArray(int size) {
            return new EnrollmentContext[size];
        }
    };

    public EnrollmentContext(Parcel in) {
        this.programName = in.readString();
        // The date travels as epoch milliseconds. For example, 86400000 reads back as one day
        // after the epoch. Long.MIN_VALUE stands for no date.
        long enrollmentTime = in.readLong();
        this.enrollmentDate = enrollmentTime == Long.MIN_VALUE ? null : new Date(enrollmentTime);
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.programName);
        // Only the date's millisecond instant is written, or Long.MIN_VALUE when it is missing.
        dest.writeLong(this.enrollmentDate == null ? Long.MIN_VALUE : this.enrollmentDate.getTime());
    }

    public static EnrollmentContextBuilder builder() {
        return new EnrollmentContextBuilder();
    }

    public int describeContents() {
        return 0;
    }

    public static class EnrollmentContextBuilder {
        private String programName;
        private Date enrollmentDate;

        EnrollmentContextBuilder() {
        }

        public EnrollmentContextBuilder programName(String programName) {
            this.programName = programName;
            return this;
        }

        public EnrollmentContextBuilder enrollmentDate(Date enrollmentDate) {
            this.enrollmentDate = enrollmentDate;
            return this;
        }

        /**
         * Fields are copied without checks, so a missing date stays null.
         */
        public EnrollmentContext build() {
            EnrollmentContext instance = new EnrollmentContext();
            instance.programName = this.programName;
            instance.enrollmentDate = this.enrollmentDate;
            return instance;
        }

    }
}
