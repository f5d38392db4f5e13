/*
 * Holds the ID of an enrolled profile alongside the shared response fields and sends it through a
 * Parcel. Code outside the package gets a builder only from builder(). The enrolledProfileId
 * setter and the inherited setters fill the builder, and internalBuild copies the ID before
 * commonBuild copies the shared fields. The parceled form is the shared fields followed by the ID
 * as a string, read back in the same order.
 */
package com.amazon.prismaidl.responses;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

public class EnrollProfileResponse extends BaseResponse<EnrollProfileResponse> implements Parcelable {
    private String enrolledProfileId;

    public static class EnrollProfileResponseBuilder extends BaseResponseBuilder<EnrollProfileResponseBuilder, EnrollProfileResponse> {
        private String enrolledProfileId;

        public EnrollProfileResponseBuilder enrolledProfileId(String enrolledProfileId) {
            this.enrolledProfileId = enrolledProfileId;
            return this;
        }

        EnrollProfileResponseBuilder() {}

        @Override
        EnrollProfileResponse internalBuild() {
            EnrollProfileResponse out = new EnrollProfileResponse();
            out.enrolledProfileId = enrolledProfileId;
            this.commonBuild(out);
            return out;
        }
    }

    public String getEnrolledProfileId() {
        return enrolledProfileId;
    }

    @Override
    public String toString() {
        return "EnrollProfileResponse{" +
                "enrolledProfileId='" + enrolledProfileId + '\'' +
                "} " + super.toString();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The exact-class check means an EnrollProfileResponse never equals another response
        // subclass, even one with the same shared fields; super.equals then compares those fields.
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;
        EnrollProfileResponse that = (EnrollProfileResponse) o;
        return Objects.equals(enrolledProfileId, that.enrolledProfileId);
    }

    @Override
    public int hashCode() {
        // Folds the shared-field hash into this one, so equal responses, which match on every
        // field, hash alike.
        return Objects.hash(super.hashCode(), enrolledProfileId);
    }

    EnrollProfileResponse() {}

    private EnrollProfileResponse(Parcel in) {
        // A null ID survives the round trip, since writeString and readString carry null.
        super.readFromParcel(in, this);
        this.enrolledProfileId = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.enrolledProfileId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<EnrollProfileResponse> CREATOR
            = new Parcelable.Creator<EnrollProfileResponse>() {
        public final EnrollProfileResponse createFromParcel(Parcel in) {return new EnrollProfileResponse(in);}
        public final EnrollProfileResponse[] newArray(int size) {return new EnrollProfileResponse[size];}
    };

    public static EnrollProfileResponseBuilder builder() {return new EnrollProfileResponseBuilder();}
}
