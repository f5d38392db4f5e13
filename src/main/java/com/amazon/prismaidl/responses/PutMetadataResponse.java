/*
 * Models a response that carries only the base response fields, with no payload of its own.
 * CREATOR creates an empty instance and has readFromParcel fill it. writeToParcel, equals and
 * hashCode are not overridden here, so they come from the superclass chain.
 */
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
     * Nothing of its own to read. Creator reads only the base fields.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<PutMetadataResponse> CREATOR = new Parcelable.Creator<PutMetadataResponse>() {
        @Override
        public final PutMetadataResponse createFromParcel(Parcel source) {
            // The instance is created first because this class has no Parcel constructor.
            // readFromParcel then fills the base fields of that same object.
            PutMetadataResponse response = new PutMetadataResponse();
            response.readFromParcel(source, response);
            return response;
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
            // With no fields of its own, the builder only passes the new object to commonBuild.
            PutMetadataResponse response = new PutMetadataResponse();
            commonBuild(response);
            return response;
        }
    }
}
