package com.amazon.prismaidl.requests;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

/**
 * The EnrollProfileRequest class is used to create an EnrollProfileRequest instance with the builder pattern for passing as an argument to API methods.
 */
public class EnrollProfileRequest extends BaseRequest<EnrollProfileRequest> implements Parcelable {
    /**
     * Null unless set on the builder; readString returns null when null was written, so a null id
     * survives parceling.
     */
    private String profileId;

    /* default construct is only package visible */
    EnrollProfileRequest() {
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
        return "EnrollProfileRequest{" +
                super.toString() +
                "profileId='" + profileId + "'" +
                '}';
    }

    /**
     * Equal only when the runtime class, the base request state and the profileId all match.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The getClass comparison means an instance of a subclass is never equal to an
        // EnrollProfileRequest.
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;
        EnrollProfileRequest request = (EnrollProfileRequest) o;
        return Objects.equals(profileId, request.profileId);
    }

    /**
     * Hashes the same state that equals compares, so equal requests always hash alike.
     */
    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), profileId);
    }

    /**
     * Reads must mirror writeToParcel: base fields first, then profileId. Reordering either side
     * shifts every later value.
     */
    private EnrollProfileRequest(Parcel in) {
        super.readFromParcel(in, this);
        profileId = in.readString();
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
     * Android finds this static field by the name CREATOR when rebuilding the request on the
     * receiving side.
     */
    public static final Creator<EnrollProfileRequest> CREATOR = new Creator<EnrollProfileRequest>() {
        @Override
        public EnrollProfileRequest createFromParcel(Parcel in) {
            return new EnrollProfileRequest(in);
        }

        @Override
        public EnrollProfileRequest[] newArray(int size) {
            return new EnrollProfileRequest[size];
        }
    };

    /**
     * Retrieves the EnrollProfileRequestBuilder
     *
     * @return the EnrollProfileRequestBuilder
     */
    public static EnrollProfileRequestBuilder builder() {
        return new EnrollProfileRequestBuilder();
    }

    /**
     * The EnrollProfileRequestBuilder generates a EnrollProfileRequest.
     */
    public static class EnrollProfileRequestBuilder extends BaseRequestBuilder<EnrollProfileRequestBuilder, EnrollProfileRequest> {
        private String profileId;

        /**
         * Sets the profile identifier.
         *
         * @param profileId the profile identifier.
         * @return this
         */
        @SuppressWarnings("WeakerAccess")
        public EnrollProfileRequestBuilder profileId(String profileId) {
            this.profileId = profileId;
            return this;
        }

        /* build constructor is package visible, to disable arbitrary
         * construction of builder objects */
        EnrollProfileRequestBuilder() {
        }

        /**
         * Copies profileId onto a fresh request, then lets commonBuild fill the base fields.
         */
        @Override
        EnrollProfileRequest internalBuild() {
            EnrollProfileRequest request = new EnrollProfileRequest();
            request.profileId = this.profileId;
            commonBuild(request);
            return request;
        }
    }
}
