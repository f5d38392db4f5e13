/*
 * Asks for a profile to be removed, identified only by its profile id plus the common BaseRequest
 * state. The builder copies the id into a new request and then runs commonBuild on the same
 * instance. In a parcel the base state is written and read before the id, and equals and hashCode
 * include the superclass result.
 */
package com.amazon.prismaidl.requests;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

/**
 * Removes a Profile.
 */
public class UnenrollProfileRequest extends BaseRequest<UnenrollProfileRequest> implements Parcelable {
    private String profileId;

    /**
     * Public no-argument constructor. It leaves profileId null and does not apply any base builder
     * values.
     */
    public UnenrollProfileRequest() {}

    public static UnenrollProfileRequestBuilder builder() {
        return new UnenrollProfileRequestBuilder();
    }

    public String getProfileId() {
        return profileId;
    }

    @Override
    public String toString() {
        return "UnenrollProfileRequest{" +
                super.toString() +
                ", profileId='" + profileId + '\'' +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        // Base state must match as well, so equal profile ids alone do not make two requests
        // equal.
        if (!super.equals(o)) return false;
        UnenrollProfileRequest that = (UnenrollProfileRequest) o;
        return Objects.equals(profileId, that.profileId);
    }

    @Override
    public int hashCode() {
        // Includes super.hashCode() to stay consistent with equals, which also compares base
        // state.
        return Objects.hash(super.hashCode(), profileId);
    }

    public static class UnenrollProfileRequestBuilder extends BaseRequestBuilder<UnenrollProfileRequestBuilder, UnenrollProfileRequest> {
        private String profileId;

        public UnenrollProfileRequestBuilder profileId(String profileId) {
            this.profileId = profileId;
            return this;
        }

        UnenrollProfileRequestBuilder() {}

        /**
         * Sets profileId on a fresh request first, then commonBuild applies the base builder's
         * values to that same object.
         */
        @Override
        UnenrollProfileRequest internalBuild() {
            UnenrollProfileRequest request = new UnenrollProfileRequest();
            request.profileId = this.profileId;
            commonBuild(request);
            return request;
        }
    }

    public static final Parcelable.Creator<UnenrollProfileRequest> CREATOR = new Parcelable.Creator<UnenrollProfileRequest>() {
        @Override
        public UnenrollProfileRequest createFromParcel(Parcel source) {
            return new UnenrollProfileRequest(source);
        }

        @Override
        public UnenrollProfileRequest[] newArray(int size) {
            return new UnenrollProfileRequest[size];
        }
    };

    /**
     * Private and reached only through CREATOR. The base state is read first, because
     * writeToParcel writes it before profileId.
     */
    private UnenrollProfileRequest(Parcel source) {
        super.readFromParcel(source, this);
        this.profileId = source.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The base state goes first and the profile id second. This order must mirror the Parcel
        // constructor.
        super.writeToParcel(dest, flags);
        dest.writeString(this.profileId);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
