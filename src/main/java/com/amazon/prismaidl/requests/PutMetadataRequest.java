/*
 * Asks for a single metadata entry (profile id, namespace, key and value) to be stored. It sits on
 * top of the shared state held by BaseRequest. The builder copies its four fields into a new
 * request, then passes that request to the base builder's commonBuild, so one object ends up
 * holding both its own and the shared values. Parcelling writes the base state first and then the
 * four strings. The Parcel constructor reads the base state first and then the strings in the same
 * order, so the two sides must change together. equals and hashCode also take in the superclass
 * result.
 */
package com.amazon.prismaidl.requests;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

/**
 * Sets the metadata for a Profile
 */
public class PutMetadataRequest extends BaseRequest<PutMetadataRequest> implements Parcelable {
    private String profileId;
    private String namespace;
    private String key;
    private String value;

    /**
     * Public no-argument constructor. It leaves all four fields null, unlike a built request,
     * which also receives the base builder's values.
     */
    public PutMetadataRequest() {}

    public static PutMetadataRequestBuilder builder() {
        return new PutMetadataRequestBuilder();
    }

    public String getProfileId() {
        return profileId;
    }

    public String getNamespace() {
        return namespace;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    @Override
    public String toString() {
        return "PutMetadataRequest{" +
                super.toString() +
                "profileId='" + profileId + '\'' +
                "namespace='" + namespace + '\'' +
                "key='" + key + '\'' +
                "value='" + value + '\'' +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        // Base-class state is compared first. Two requests with identical profileId, namespace,
        // key and value but different base state are not equal.
        if (!super.equals(o)) return false;
        PutMetadataRequest that = (PutMetadataRequest) o;
        return Objects.equals(profileId, that.profileId) &&
               Objects.equals(namespace, that.namespace) &&
               Objects.equals(key, that.key) &&
               Objects.equals(value, that.value);
    }

    @Override
    public int hashCode() {
        // Mixes in super.hashCode() so that objects equal under equals, which also checks base
        // state, produce the same hash.
        return Objects.hash(super.hashCode(), profileId, namespace, key, value);
    }

    public static class PutMetadataRequestBuilder extends BaseRequestBuilder<PutMetadataRequestBuilder, PutMetadataRequest> {
        private String profileId;
        private String namespace;
        private String key;
        private String value;

        public PutMetadataRequestBuilder profileId(String profileId) {
            this.profileId = profileId;
            return this;
        }

        public PutMetadataRequestBuilder namespace(String namespace) {
            this.namespace = namespace;
            return this;
        }

        public PutMetadataRequestBuilder key(String key) {
            this.key = key;
            return this;
        }

        public PutMetadataRequestBuilder value(String value) {
            this.value = value;
            return this;
        }

        /**
         * Package-private. Code outside the package obtains a builder through
         * PutMetadataRequest.builder().
         */
        PutMetadataRequestBuilder() {}

        /**
         * Overrides the base builder's build step. It fills this class's fields on a fresh
         * request, then lets commonBuild apply the base builder's values to that same instance.
         */
        @Override
        PutMetadataRequest internalBuild() {
            PutMetadataRequest request = new PutMetadataRequest();
            request.profileId = this.profileId;
            request.namespace = this.namespace;
            request.key = this.key;
            request.value = this.value;
            commonBuild(request);
            return request;
        }
    }

    public static final Parcelable.Creator<PutMetadataRequest> CREATOR = new Parcelable.Creator<PutMetadataRequest>() {
        @Override
        public PutMetadataRequest createFromParcel(Parcel source) {
            return new PutMetadataRequest(source);
        }

        @Override
        public PutMetadataRequest[] newArray(int size) {
            return new PutMetadataRequest[size];
        }
    };

    /**
     * The base state must be read before the four strings, because writeToParcel writes it first.
     * After that the strings follow in write order: profileId, namespace, key, value.
     */
    protected PutMetadataRequest(Parcel source) {
        super.readFromParcel(source, this);
        this.profileId = source.readString();
        this.namespace = source.readString();
        this.key = source.readString();
        this.value = source.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the base state ahead of this class's fields. This order must match the
        // super.readFromParcel call at the top of the Parcel constructor.
        super.writeToParcel(dest, flags);
        dest.writeString(this.profileId);
        dest.writeString(this.namespace);
        dest.writeString(this.key);
        dest.writeString(this.value);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
