/*
 * Requests metadata for one device account through a list of GetMetadataQueryContainer queries,
 * adding these two fields to what BaseRequest holds. The builder gathers the values, and
 * internalBuild copies them into a new request that then passes through the inherited commonBuild.
 * Over a Parcel the base fields go first, then the account id, then the query list as a typed
 * list. The Parcel constructor reads them back in that same order through CREATOR. Equality and
 * hashing combine the base result with both fields.
 */
package com.amazon.prismaidl.requests;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;
import java.util.Objects;

public class GetMetadataRequestV2 extends BaseRequest<GetMetadataRequestV2> implements Parcelable {

    private String deviceAccountId;
    private List<GetMetadataQueryContainer> getMetadataQueries;

    public GetMetadataRequestV2() {
    }

    /**
     * Retrieves the deviceAccount identifier of the desired owner.
     *
     * @return the deviceAccount identifier of the data owner
     */
    public String getDeviceAccountId() {
        return deviceAccountId;
    }

    /**
     * Returns the list object that was stored by the builder, not a copy, so changes made to that
     * list after build are seen here and in equals and hashCode.
     */
    public List<GetMetadataQueryContainer> getGetMetadataQueries() {
        return getMetadataQueries;
    }

    @Override
    public String toString() {
        return "GetMetadataRequestV2{" +
                super.toString() +
                "deviceAccountId='" + deviceAccountId + "'" +
                "getMetadataQueries='" + getMetadataQueries + "'" +
                '}';
    }

    protected GetMetadataRequestV2(Parcel in) {
        // Base fields must be read first because writeToParcel writes them first. The typed list
        // is rebuilt with the container CREATOR, and a list written as null comes back as null.
        super.readFromParcel(in, this);
        deviceAccountId = in.readString();
        getMetadataQueries = in.createTypedArrayList(GetMetadataQueryContainer.CREATOR);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;
        GetMetadataRequestV2 that = (GetMetadataRequestV2) o;
        // List equality goes element by element in order, using GetMetadataQueryContainer.equals,
        // so the same queries in a different order make two requests unequal.
        return (Objects.equals(deviceAccountId, that.deviceAccountId)
                && Objects.equals(getMetadataQueries, that.getMetadataQueries));
    }

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), deviceAccountId, getMetadataQueries);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(deviceAccountId);
        dest.writeTypedList(getMetadataQueries);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<GetMetadataRequestV2> CREATOR = new Creator<GetMetadataRequestV2>() {
        @Override
        public GetMetadataRequestV2 createFromParcel(Parcel in) {
            return new GetMetadataRequestV2(in);
        }

        @Override
        public GetMetadataRequestV2[] newArray(int size) {
            return new GetMetadataRequestV2[size];
        }
    };

    public static GetMetadataRequestV2Builder builder() {
        return new GetMetadataRequestV2Builder();
    }

    public static class GetMetadataRequestV2Builder extends BaseRequestBuilder<GetMetadataRequestV2Builder, GetMetadataRequestV2> {

        private String deviceAccountId;
        private List<GetMetadataQueryContainer> getMetadataQueries;

        /**
         * Sets the device account identifier of the desired owner.
         *
         * @param deviceAccountId the device account identifier.
         * @return this
         */
        public GetMetadataRequestV2Builder deviceAccountId(String deviceAccountId) {
            this.deviceAccountId = deviceAccountId;
            return this;
        }

        public GetMetadataRequestV2Builder getMetadataQueries(List<GetMetadataQueryContainer> getMetadataQueries) {
            this.getMetadataQueries = getMetadataQueries;
            return this;
        }

        GetMetadataRequestV2Builder() {
        }

        @Override
        GetMetadataRequestV2 internalBuild() {
            GetMetadataRequestV2 getMetadataRequestV2 = new GetMetadataRequestV2();
            getMetadataRequestV2.deviceAccountId = this.deviceAccountId;
            // The list reference is assigned directly, so the builder and the built request share
            // one list.
            getMetadataRequestV2.getMetadataQueries = this.getMetadataQueries;
            commonBuild(getMetadataRequestV2);
            return getMetadataRequestV2;
        }

    }

}
