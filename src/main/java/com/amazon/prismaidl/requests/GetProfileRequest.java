package com.amazon.prismaidl.requests;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

/**
 * The GetProfileRequest class is used to create an GetProfileRequest instance with the builder pattern for passing as an argument to API methods.
 */
public class GetProfileRequest extends BaseRequest<GetProfileRequest> implements Parcelable {
    /**
     * Null unless set on the builder; readString returns null when null was written.
     */
    private String profileId;

    /* default construct is only package visible */
    GetProfileRequest() {
    }

    /**
     * Retrieves the profile identifier.
     *
     * @return the profile identifier.
     */
    public String getProfileId() {
        return profileId;
    }

    @Override
    public String toString() {
        return "GetProfileRequest{" +
                super.toString() +
                "profileId='" + profileId + "'" +
                '}';
    }

    /**
     * Base state is read first, then profileId, mirroring writeToParcel.
     */
    private GetProfileRequest(Parcel in) {
        super.readFromParcel(in, this);
        profileId = in.readString();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The getClass comparison means an instance of a subclass never equals a
        // GetProfileRequest.
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;
        GetProfileRequest request = (GetProfileRequest) o;
        return Objects.equals(profileId, request.profileId);
    }

    /**
     * Hashes the same state that equals compares.
     */
    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), profileId);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(profileId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this static field by the name CREATOR when unparceling.
     */
    public static final Creator<GetProfileRequest> CREATOR = new Creator<GetProfileRequest>() {
        @Override
        public GetProfileRequest createFromParcel(Parcel in) {
            return new GetProfileRequest(in);
        }

        @Override
        public GetProfileRequest[] newArray(int size) {
            return new GetProfileRequest[size];
        }
    };

    /**
     * Retrieves the GetProfileRequestBuilder
     *
     * @return the GetProfileRequestBuilder
     */
    public static GetProfileRequestBuilder builder() {
        return new GetProfileRequestBuilder();
    }

    /**
     * The GetProfileRequestBuilder generates a GetProfileRequest.
     */
    public static class GetProfileRequestBuilder extends BaseRequestBuilder<GetProfileRequestBuilder, GetProfileRequest> {
        private String profileId;

        /**
         * Sets the profile identifier.
         *
         * @param profileId the profile identifier.
         * @return this
         */
        @SuppressWarnings("WeakerAccess")
        public GetProfileRequestBuilder profileId(String profileId) {
            this.profileId = profileId;
            return this;
        }

        /* build constructor is package visible, to disable arbitrary
         * construction of builder objects */
        GetProfileRequestBuilder() {
        }

        /**
         * Copies profileId, then lets commonBuild fill the base fields.
         */
        @Override
        GetProfileRequest internalBuild() {
            GetProfileRequest request = new GetProfileRequest();
            request.profileId = this.profileId;
            commonBuild(request);
            return request;
        }
    }
}
