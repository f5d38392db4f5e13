/*
 * Returns the id of an unenrolled profile on top of the base response fields and travels between
 * processes as a Parcelable. Values come in through the builder, whose internalBuild sets the id
 * and then hands the object to commonBuild. They can also come through CREATOR and the private
 * Parcel constructor. writeToParcel and that constructor share one order: base fields before the
 * id.
 */
package com.amazon.prismaidl.responses;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

import lombok.AccessLevel;
import lombok.Getter;
import lombok.NoArgsConstructor;

/**
 * Represents the payload of the UnenrollProfileResponse
 */
@NoArgsConstructor(access = AccessLevel.PACKAGE)
public class UnenrollProfileResponse extends BaseResponse<UnenrollProfileResponse> implements Parcelable {
    @Getter
    private String unenrolledProfileId;

    /**
     * Private, so only CREATOR reads from a Parcel. The base fields must be read first, or the id
     * would be read from the wrong position.
     */
    private UnenrollProfileResponse(final Parcel parcel) {
        super.readFromParcel(parcel, this);
        unenrolledProfileId = parcel.readString();
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        super.writeToParcel(dest, flags);
        // Written last to match the read order in the Parcel constructor. A null id is read back
        // as null.
        dest.writeString(unenrolledProfileId);
    }

    public static UnenrollProfileResponseBuilder builder() {
        return new UnenrollProfileResponseBuilder();
    }

    @Override
    public String toString() {
        return "UnenrollProfileResponse{unenrolledProfileId='" + unenrolledProfileId + "'} " + super.toString();
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        // The check runs in order: exact class, then the base fields, then the id. Responses that
        // differ only in base fields are therefore unequal.
        if (o != null && getClass() == o.getClass()) {
            if (!super.equals(o)) {
                return false;
            }
            final UnenrollProfileResponse response = (UnenrollProfileResponse) o;
            return Objects.equals(unenrolledProfileId, response.unenrolledProfileId);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), unenrolledProfileId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<UnenrollProfileResponse> CREATOR = new Parcelable.Creator<UnenrollProfileResponse>() {
        @Override
        public final UnenrollProfileResponse createFromParcel(final Parcel parcel) {
            return new UnenrollProfileResponse(parcel);
        }

        @Override
        public final UnenrollProfileResponse[] newArray(final int size) {
            return new UnenrollProfileResponse[size];
        }
    };

    public static class UnenrollProfileResponseBuilder
            extends BaseResponseBuilder<UnenrollProfileResponseBuilder, UnenrollProfileResponse> {
        /**
         * Stays null if unenrolledProfileId is never called, and the built response then reports a
         * null id.
         */
        private String unenrolledProfileId;

        public UnenrollProfileResponseBuilder unenrolledProfileId(final String unenrolledProfileId) {
            this.unenrolledProfileId = unenrolledProfileId;
            return this;
        }

        UnenrollProfileResponseBuilder() {}

        @Override
        UnenrollProfileResponse internalBuild() {
            final UnenrollProfileResponse response = new UnenrollProfileResponse();
            response.unenrolledProfileId = unenrolledProfileId;
            commonBuild(response);
            return response;
        }
    }
}
