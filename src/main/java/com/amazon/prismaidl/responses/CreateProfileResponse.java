/*
 * Carries the new profile's ID on top of the shared response fields and moves it across a Parcel.
 * builder() returns a builder whose setters fill the fields; build() runs internalBuild, which
 * sets the ID and then copies context, program name, exception and custom attributes through
 * commonBuild. writeToParcel writes the shared fields first and the ID last, and the Parcel
 * constructor reads them back in that order, so both sides must change together.
 */
package com.amazon.prismaidl.responses;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

/**
 * Create profile response
 */
public class CreateProfileResponse extends BaseResponse<CreateProfileResponse> implements Parcelable {
    /**
     * ID of the created profile
     */
    private String createdProfileId;

    /**
     * Inherited setters return this builder type, so createdProfileId can be chained before or
     * after context, programName or exception.
     */
    public static class CreateProfileResponseBuilder extends BaseResponseBuilder<CreateProfileResponseBuilder, CreateProfileResponse> {
        private String createdProfileId;

        public CreateProfileResponseBuilder createdProfileId(String createdProfileId) {
            this.createdProfileId = createdProfileId;
            return this;
        }

        CreateProfileResponseBuilder() {}

        @Override
        CreateProfileResponse internalBuild() {
            CreateProfileResponse out = new CreateProfileResponse();
            out.createdProfileId = createdProfileId;
            this.commonBuild(out);
            return out;
        }
    }

    public String getCreatedProfileId() {
        return createdProfileId;
    }

    CreateProfileResponse() {}

    private CreateProfileResponse(Parcel in) {
        // With two custom attributes, for example, the parcel holds context, program name,
        // exception, the count 2 and two key and value pairs; only then comes the ID, which
        // readString picks up on the next line.
        super.readFromParcel(in, this);
        this.createdProfileId = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(createdProfileId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<CreateProfileResponse> CREATOR
            = new Parcelable.Creator<CreateProfileResponse>() {
        public final CreateProfileResponse createFromParcel(Parcel in) {return new CreateProfileResponse(in);}
        public final CreateProfileResponse[] newArray(int size) {return new CreateProfileResponse[size];}
    };

    public static CreateProfileResponseBuilder builder() {
        return new CreateProfileResponseBuilder();
    }

    @Override
    public String toString() {
        return "CreateProfileResponse{" +
                "createdProfileId=" + createdProfileId +
                "} " + super.toString();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;
        CreateProfileResponse that = (CreateProfileResponse) o;
        return Objects.equals(createdProfileId, that.createdProfileId);
    }

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), createdProfileId);
    }
}
