package com.amazon.prismaidl.exceptions;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

/**
 * A {@link ProfileOperationException} represents an error that occurred while processing the operation.
 */
public class ProfileOperationException implements Parcelable {
    /**
     * This class is not a Throwable. It is a Parcelable value that carries error details across
     * IPC, so it is passed or returned, never thrown.
     */
    private String message;
    private int errorCode;
    private String subErrorCode;

    /**
     * Leaves message and subErrorCode null and errorCode 0.
     */
    ProfileOperationException() {
    }

    /**
     * Main constructor
     * @param message the message of the exception
     * @param errorCode an int representing the main reason for which the operation fails
     * @param subErrorCode a String code to specify the reason for operation failure with more details
     *                     about the problem in the request
     */
    public ProfileOperationException(final String message, final int errorCode, final String subErrorCode) {
        this.message = message;
        this.errorCode = errorCode;
        this.subErrorCode = subErrorCode;
    }

    /**
     * Gets message
     * @return message
     */
    public String getMessage() {
        return message;
    }

    /**
     * Gets error code
     * @return error code
     */
    public int getErrorCode() {
        return errorCode;
    }

    /**
     * Gets subErrorCode
     * @return subErrorCode
     */
    public String getSubErrorCode() {
        return subErrorCode;
    }

    @Override
    public String toString() {
        return "ProfileOperationException{"
                + "message='" + message + '\''
                + ", errorCode=" + errorCode
                + ", subErrorCode=" + subErrorCode
                + '}';
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        final ProfileOperationException that = (ProfileOperationException) o;
        // message and subErrorCode are compared with Objects.equals, so either may be null.
        return this.errorCode == that.errorCode
                && Objects.equals(this.message, that.message)
                && Objects.equals(this.subErrorCode, that.subErrorCode);
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.message, this.errorCode, this.subErrorCode);
    }

    /**
     * The read order is message, errorCode, subErrorCode, the same as writeToParcel.
     */
    private ProfileOperationException(final Parcel parcel) {
        this.message = parcel.readString();
        this.errorCode = parcel.readInt();
        this.subErrorCode = parcel.readString();
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeString(this.message);
        dest.writeInt(this.errorCode);
        dest.writeString(this.subErrorCode);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ProfileOperationException> CREATOR = new Creator<ProfileOperationException>() {
        @Override
        public ProfileOperationException createFromParcel(final Parcel source) {
            return new ProfileOperationException(source);
        }

        @Override
        public ProfileOperationException[] newArray(final int size) {
            return new ProfileOperationException[size];
        }
    };
}
