/*
 * Carries the profile found for a queried ID, or null, together with the shared response fields.
 * The builder sets the profile, internalBuild stores it, and commonBuild adds context, program
 * name, exception and custom attributes. Through a Parcel the shared fields travel first and the
 * profile last, as a nested Parcelable.
 */
package com.amazon.prismaidl.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.amazon.prismaidl.data.Profile;

import java.util.Objects;

public class GetProfileResponse extends BaseResponse<GetProfileResponse> implements Parcelable {
    /**
     * Profile of the queried Profile ID or null
     */
    private Profile profile;

    public static class GetProfileResponseBuilder extends BaseResponseBuilder<GetProfileResponseBuilder, GetProfileResponse> {
        private Profile profile;

        public GetProfileResponseBuilder profile(Profile profile) {
            this.profile = profile;
            return this;
        }

        GetProfileResponseBuilder() {}

        @Override
        GetProfileResponse internalBuild() {
            // Each call builds a fresh response, but the profile object itself is shared with the
            // builder rather than copied.
            GetProfileResponse out = new GetProfileResponse();
            out.profile = profile;
            this.commonBuild(out);
            return out;
        }
    }

    public Profile getProfile() {
        return profile;
    }

    @Override
    public String toString() {
        return "GetProfileResponse{" +
                "profile=" + profile +
                "} " + super.toString();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;
        GetProfileResponse that = (GetProfileResponse) o;
        return Objects.equals(profile, that.profile);
    }

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), profile);
    }

    GetProfileResponse() {}

    private GetProfileResponse(Parcel in) {
        super.readFromParcel(in, this);
        // readParcelable uses the Profile class loader to find the class named in the parcel; a
        // null profile written by writeParcelable reads back as null.
        this.profile = in.readParcelable(Profile.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // The flags are passed on, so the profile is written under the same conditions as this
        // response.
        dest.writeParcelable(this.profile, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<GetProfileResponse> CREATOR
            = new Parcelable.Creator<GetProfileResponse>() {
        public final GetProfileResponse createFromParcel(Parcel in) {return new GetProfileResponse(in);}
        public final GetProfileResponse[] newArray(int size) {return new GetProfileResponse[size];}
    };

    public static GetProfileResponseBuilder builder() {return new GetProfileResponseBuilder();}
}
