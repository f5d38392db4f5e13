package com.amazon.prismaidl.responses;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.AccessLevel;
import lombok.NoArgsConstructor;

/**
 * Describes the payload of the PutMetadataResponse
 */
@NoArgsConstructor(access = AccessLevel.PACKAGE)
public class PutMetadataResponse extends BaseResponse<PutMetadataResponse> implements Parcelable {

    @Override
    public String toString() {
        return "PutMetadataResponse{} " + super.toString();
    }

    public static PutMetadataResponseBuilder builder() {
        return new PutMetadataResponseBuilder();
    }

    /**
     * Nothing to read. Creator creates an empty instance.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<PutMetadataResponse> CREATOR = new Parcelable.Creator<PutMetadataResponse>() {
        @Override
        public final PutMetadataResponse createFromParcel(Parcel source) {
            // The source parcel is not read. This class declares no fields of its own to restore.
            return new PutMetadataResponse();
        }

        @Override
        public final PutMetadataResponse[] newArray(int size) {
            return new PutMetadataResponse[size];
        }
    };

    public static class PutMetadataResponseBuilder
            extends BaseResponseBuilder<PutMetadataResponseBuilder, PutMetadataResponse> {
        PutMetadataResponseBuilder() {}

        @Override
        PutMetadataResponse internalBuild() {
            // No fields of its own are set here. The only state applied comes from commonBuild.
            PutMetadataResponse response = new PutMetadataResponse();
            commonBuild(response);
            return response;
        }
    }
}
