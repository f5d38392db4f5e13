/*
 * Carries an enrolled-profile id together with the base response fields and is passed between
 * processes as a Parcelable. Its no-argument constructor is public, so code outside the package
 * can create an instance directly, with a null id. Instances can also come from builder() or
 * CREATOR. Parcel writing and reading agree on one order: base fields first, then the id.
 */
package com.amazon.prismaidl.responses;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

import lombok.Getter;
import lombok.NoArgsConstructor;

/**
 * Describes the payload of the UpdateAndEnrollProfileResponse.
 */
@NoArgsConstructor
public class UpdateAndEnrollProfileResponse extends BaseResponse<UpdateAndEnrollProfileResponse> implements
        Parcelable {

    /**
     * Null until the builder or a Parcel sets it. Lombok generates the getter.
     */
    @Getter
    private String enrolledProfileId;

    @Override
    public String toString() {
        return "UpdateAndEnrollProfileResponse{enrolledProfileId='" + enrolledProfileId + "'} " + super.toString();
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        // The exact class check means a subclass instance never equals this one. Base fields are
        // compared before the id.
        if (o != null && getClass() == o.getClass()) {
            if (!super.equals(o)) {
                return false;
            }
            final UpdateAndEnrollProfileResponse response = (UpdateAndEnrollProfileResponse) o;
            return Objects.equals(enrolledProfileId, response.enrolledProfileId);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Combines the base hash with the id, so the hash agrees with equals.
        return Objects.hash(super.hashCode(), enrolledProfileId);
    }

    /**
     * Base fields are read first because writeToParcel writes them first. Reading the id earlier
     * would misread every value that follows.
     */
    private UpdateAndEnrollProfileResponse(final Parcel parcel) {
        super.readFromParcel(parcel, this);
        enrolledProfileId = parcel.readString();
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(enrolledProfileId);
    }

    public static UpdateAndEnrollProfileResponseBuilder builder() {
        return new UpdateAndEnrollProfileResponseBuilder();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<UpdateAndEnrollProfileResponse> CREATOR = new Parcelable.Creator<UpdateAndEnrollProfileResponse>() {
        @Override
        public final UpdateAndEnrollProfileResponse createFromParcel(final Parcel parcel) {
            return new UpdateAndEnrollProfileResponse(parcel);
        }

        @Override
        public final UpdateAndEnrollProfileResponse[] newArray(final int size) {
            return new UpdateAndEnrollProfileResponse[size];
        }
    };

    public static class UpdateAndEnrollProfileResponseBuilder
            extends BaseResponseBuilder<UpdateAndEnrollProfileResponseBuilder, UpdateAndEnrollProfileResponse> {
        private String enrolledProfileId;

        public UpdateAndEnrollProfileResponseBuilder enrolledProfileId(final String enrolledProfileId) {
            this.enrolledProfileId = enrolledProfileId;
            return this;
        }

        UpdateAndEnrollProfileResponseBuilder() {}

        @Override
        UpdateAndEnrollProfileResponse internalBuild() {
            // Builds through the no-argument constructor, sets the id, then passes the object to
            // commonBuild.
            final UpdateAndEnrollProfileResponse response = new UpdateAndEnrollProfileResponse();
            response.enrolledProfileId = enrolledProfileId;
            commonBuild(response);
            return response;
        }
    }

}
