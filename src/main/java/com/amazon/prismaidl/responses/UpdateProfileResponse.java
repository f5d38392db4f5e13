/*
 * Returns an updated profile id along with the base response fields and crosses processes as a
 * Parcelable. The no-argument constructor is package-private. Instances therefore come from the
 * builder's internalBuild or from the private Parcel constructor that CREATOR uses. writeToParcel
 * and the Parcel constructor agree on one order: base fields, then the id.
 */
package com.amazon.prismaidl.responses;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

import lombok.AccessLevel;
import lombok.Getter;
import lombok.NoArgsConstructor;

/**
 * Represents the payload of the UpdateProfileResponse
 */
@NoArgsConstructor(access = AccessLevel.PACKAGE)
public class UpdateProfileResponse extends BaseResponse<UpdateProfileResponse> implements Parcelable {

    @Getter
    private String updatedProfileId;

    private UpdateProfileResponse(final Parcel parcel) {
        super.readFromParcel(parcel, this);
        // Read after the base fields to match writeToParcel. A null id comes back null.
        updatedProfileId = parcel.readString();
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(updatedProfileId);
    }

    public static UpdateProfileResponseBuilder builder() {
        return new UpdateProfileResponseBuilder();
    }

    @Override
    public String toString() {
        // Unlike the other id responses, the id is printed without quotes, so a null id prints as
        // null.
        return "UpdateProfileResponse{updatedProfileId=" + updatedProfileId + "} " + super.toString();
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        // The exact class is required, and the base fields must be equal before the id is
        // compared.
        if (o != null && getClass() == o.getClass()) {
            if (!super.equals(o)) {
                return false;
            }
            final UpdateProfileResponse response = (UpdateProfileResponse) o;
            return Objects.equals(updatedProfileId, response.updatedProfileId);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), updatedProfileId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<UpdateProfileResponse> CREATOR = new Parcelable.Creator<UpdateProfileResponse>() {

        @Override
        public final UpdateProfileResponse createFromParcel(final Parcel parcel) {
            return new UpdateProfileResponse(parcel);
        }

        @Override
        public final UpdateProfileResponse[] newArray(final int size) {
            return new UpdateProfileResponse[size];
        }
    };

    public static class UpdateProfileResponseBuilder
            extends BaseResponseBuilder<UpdateProfileResponseBuilder, UpdateProfileResponse> {
        /**
         * Remains null unless updatedProfileId is called, which gives a response with a null id.
         */
        private String updatedProfileId;

        public UpdateProfileResponseBuilder updatedProfileId(final String updatedProfileId) {
            this.updatedProfileId = updatedProfileId;
            return this;
        }

        UpdateProfileResponseBuilder() {}

        @Override
        UpdateProfileResponse internalBuild() {
            final UpdateProfileResponse response = new UpdateProfileResponse();
            response.updatedProfileId = updatedProfileId;
            commonBuild(response);
            return response;
        }
    }

}
