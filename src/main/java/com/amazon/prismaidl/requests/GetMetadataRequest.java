package com.amazon.prismaidl.requests;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

/**
 * The GetMetadataRequest class is used to create an GetMetadataRequest instance with the builder pattern for passing as an argument to API methods.
 */
public class GetMetadataRequest extends BaseRequest<GetMetadataRequest> implements Parcelable {
    /**
     * All four strings are copied from the builder as given; nothing here checks them.
     */
    private String profileId;
    private String deviceAccountId;
    private String namespace;
    private String key;

    /**
     * Unlike the sibling requests this constructor is public. Only the builder writes the four
     * fields, so a directly created instance keeps them null.
     */
    public GetMetadataRequest() {
    }

    /**
     * Retrieves the profile identifier of the desired owner.
     *
     * @return the profile identifier of the data owner
     */
    public String getProfileId() {
        return profileId;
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
     * Retrieves the namespace of the desired metadata item.
     *
     * @return the namespace of the desired metadata item.
     */
    public String getNamespace() {
        return namespace;
    }

    /**
     * Retrieves the key of the desired metadata item.
     *
     * @return the key of the desired metadata item.
     */
    public String getKey() {
        return key;
    }

    @Override
    public String toString() {
        return "GetMetadataRequest{" +
                super.toString() +
                "profileId='" + profileId + "'" +
                "deviceAccountId='" + deviceAccountId + "'" +
                "namespace='" + namespace + "'" +
                "key='" + key + "'" +
                '}';
    }

    /**
     * Requires the same runtime class and equal base state before the four fields are compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        GetMetadataRequest that = (GetMetadataRequest) o;
        return Objects.equals(profileId, that.profileId) &&
                Objects.equals(deviceAccountId, that.deviceAccountId) &&
                Objects.equals(namespace, that.namespace) &&
                Objects.equals(key, that.key);
    }

    /**
     * Covers the base hash plus the same four fields as equals, keeping hashCode consistent with
     * it.
     */
    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), profileId, deviceAccountId, namespace, key);
    }

    /**
     * Protected so a subclass can reuse it. Reads run in the exact order writeToParcel writes:
     * base state, profileId, deviceAccountId, namespace, key.
     */
    protected GetMetadataRequest(Parcel in) {
        super.readFromParcel(in, this);
        profileId = in.readString();
        deviceAccountId = in.readString();
        namespace = in.readString();
        key = in.readString();
    }

    /**
     * Swapping any two writes, for example namespace and key, would make the receiver read the key
     * as the namespace, with no error raised.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(profileId);
        dest.writeString(deviceAccountId);
        dest.writeString(namespace);
        dest.writeString(key);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Looked up by name when a GetMetadataRequest is unparceled.
     */
    public static final Creator<GetMetadataRequest> CREATOR = new Creator<GetMetadataRequest>() {
        @Override
        public GetMetadataRequest createFromParcel(Parcel in) {
            return new GetMetadataRequest(in);
        }

        @Override
        public GetMetadataRequest[] newArray(int size) {
            return new GetMetadataRequest[size];
        }
    };

    /**
     * Retrieves the GetMetadataRequestBuilder
     *
     * @return the GetMetadataRequestBuilder
     */
    public static GetMetadataRequestBuilder builder() {
        return new GetMetadataRequestBuilder();
    }

    /**
     * The GetMetadataRequestBuilder generates a GetMetadataRequest.
     */
    @SuppressWarnings("WeakerAccess")
    public static class GetMetadataRequestBuilder extends BaseRequestBuilder<GetMetadataRequestBuilder, GetMetadataRequest> {
        private String profileId;
        private String deviceAccountId;
        private String namespace;
        private String key;

        /**
         * Sets the profile identifier of the desired owner.
         *
         * @param profileId the profile identifier.
         * @return this
         */
        public GetMetadataRequestBuilder profileId(String profileId) {
            this.profileId = profileId;
            return this;
        }

        /**
         * Sets the device account identifier of the desired owner.
         *
         * @param deviceAccountId the device account identifier.
         * @return this
         */
        public GetMetadataRequestBuilder deviceAccountId(String deviceAccountId) {
            this.deviceAccountId = deviceAccountId;
            return this;
        }

        /**
         * Sets the namespace of the desired metadata item.
         *
         * @param namespace the namespace.
         * @return this
         */
        public GetMetadataRequestBuilder namespace(String namespace) {
            this.namespace = namespace;
            return this;
        }

        /**
         * Sets the key of the desired metadata item.
         *
         * @param key the key
         * @return this
         */
        public GetMetadataRequestBuilder key(String key) {
            this.key = key;
            return this;
        }

        /* build constructor is package visible, to disable arbitrary
         * construction of builder objects */
        GetMetadataRequestBuilder() {
        }

        /**
         * All four fields are copied before commonBuild. A second call gives a separate request
         * with the same four values.
         */
        @Override
        GetMetadataRequest internalBuild() {
            GetMetadataRequest request = new GetMetadataRequest();
            request.profileId = this.profileId;
            request.deviceAccountId = this.deviceAccountId;
            request.namespace = this.namespace;
            request.key = this.key;
            commonBuild(request);
            return request;
        }
    }
}
