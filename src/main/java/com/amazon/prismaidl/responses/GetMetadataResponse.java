/*
 * Returns one requested metadata value, as a string, next to the shared response fields. It
 * crosses a Parcel as the shared fields followed by that value. The builder sets value, and
 * internalBuild stores it before commonBuild copies context, program name, exception and custom
 * attributes.
 */
package com.amazon.prismaidl.responses;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

/**
 * Get metadata response
 */
public class GetMetadataResponse extends BaseResponse<GetMetadataResponse> implements Parcelable {
    /**
     * The requested value
     */
    private String value;

    public static class GetMetadataResponseBuilder extends BaseResponseBuilder<GetMetadataResponseBuilder, GetMetadataResponse> {
        private String value;

        public GetMetadataResponseBuilder value(String value) {
            this.value = value;
            return this;
        }

        GetMetadataResponseBuilder() {}

        @Override
        GetMetadataResponse internalBuild() {
            GetMetadataResponse out = new GetMetadataResponse();
            out.value = value;
            this.commonBuild(out);
            return out;
        }
    }

    public String getValue() {
        return value;
    }

    @Override
    public String toString() {
        // The shared fields are printed after this class's own part, and the base text leaves out
        // the exception.
        return "GetMetadataResponse{" +
                "value=" + value +
                "} " + super.toString();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;
        GetMetadataResponse that = (GetMetadataResponse) o;
        return Objects.equals(this.value, that.value);
    }

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), value);
    }

    /**
     * Create the response without data.
     * Reachable via builder
     */
    GetMetadataResponse() {}

    /**
     * Parcelable requires this static CREATOR; createFromParcel goes through the protected Parcel
     * constructor, and newArray only allocates an array of nulls.
     */
    public static final Creator<GetMetadataResponse> CREATOR = new Creator<GetMetadataResponse>() {
        public final GetMetadataResponse createFromParcel(Parcel in) {
            return new GetMetadataResponse(in);
        }

        public final GetMetadataResponse[] newArray(int size) {
            return new GetMetadataResponse[size];
        }
    };

    protected GetMetadataResponse(Parcel in) {
        // The inherited readFromParcel must consume exactly what the base writeToParcel wrote, so
        // that the following readString lands on the value.
        readFromParcel(in, this);
        this.value = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(value);
    }

    public static GetMetadataResponseBuilder builder() {
        return new GetMetadataResponseBuilder();
    }

    @Override
    public int describeContents() {
        // Zero, because no file descriptors are written.
        return 0;
    }
}
