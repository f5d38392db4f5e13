/*
 * Sends several metadata entries in one request, as a list of PutMetadataQueryContainer items
 * layered on the common BaseRequest state. The builder hands its list to internalBuild, which
 * assigns it and then runs commonBuild on the same request. In a parcel the base state comes first
 * and the typed list follows. Each element is written and rebuilt through the container's own
 * writeToParcel and CREATOR.
 */
package com.amazon.prismaidl.requests;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;
import java.util.Objects;

/**
 * Sets one or more metadata values for a Profile.
 */
public class PutMetadataRequestV2 extends BaseRequest<PutMetadataRequestV2> implements Parcelable {
    private List<PutMetadataQueryContainer> metadata;

    public PutMetadataRequestV2() {}

    public static PutMetadataRequestV2Builder builder() {
        return new PutMetadataRequestV2Builder();
    }

    public List<PutMetadataQueryContainer> getMetadata() {
        return metadata;
    }

    @Override
    public String toString() {
        return "PutMetadataRequestV2{" +
                super.toString() +
                "metadata='" + metadata + '\'' +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;
        PutMetadataRequestV2 that = (PutMetadataRequestV2) o;
        // List equality is element by element and in order, using
        // PutMetadataQueryContainer.equals. The same entries in a different order make the
        // requests unequal.
        return Objects.equals(metadata, that.metadata);
    }

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), metadata);
    }

    public static class PutMetadataRequestV2Builder extends BaseRequestBuilder<PutMetadataRequestV2Builder, PutMetadataRequestV2> {
        private List<PutMetadataQueryContainer> metadata;

        public PutMetadataRequestV2Builder metadata(List<PutMetadataQueryContainer> metadata) {
            this.metadata = metadata;
            return this;
        }

        PutMetadataRequestV2Builder() {}

        @Override
        PutMetadataRequestV2 internalBuild() {
            PutMetadataRequestV2 request = new PutMetadataRequestV2();
            // Assigns the builder's list reference, not a copy. Any change the caller makes to
            // that list after building shows up in the request.
            request.metadata = this.metadata;
            commonBuild(request);
            return request;
        }
    }

    public static final Parcelable.Creator<PutMetadataRequestV2> CREATOR = new Parcelable.Creator<PutMetadataRequestV2>() {
        @Override
        public PutMetadataRequestV2 createFromParcel(Parcel source) {
            return new PutMetadataRequestV2(source);
        }

        @Override
        public PutMetadataRequestV2[] newArray(int size) {
            return new PutMetadataRequestV2[size];
        }
    };

    protected PutMetadataRequestV2(Parcel source) {
        super.readFromParcel(source, this);
        // createTypedArrayList reads the element count and rebuilds each element with
        // PutMetadataQueryContainer.CREATOR. A null list written by writeTypedList reads back as
        // null rather than as an empty list.
        this.metadata = source.createTypedArrayList(PutMetadataQueryContainer.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // writeTypedList writes the element count and then each container via its writeToParcel.
        // It must stay paired with createTypedArrayList in the Parcel constructor.
        dest.writeTypedList(this.metadata);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
