/*
 * Bundles a metadata lookup, made of a namespace, a device account id and a list of query
 * containers, on top of the common request fields. The constructor also hands namespace to the
 * base as its source, so the same value is held twice and can be read through either getSource or
 * getNamespace.
 */
package com.amazon.prism.android.service.dtos.request;

import com.amazon.prismaidl.requests.AuthProof;
import com.amazon.prismaidl.requests.GetMetadataQueryContainer;
import com.amazon.prismaidl.requests.RequestContext;

import java.util.List;
import java.util.Objects;

public class GetMetadataRequestDTO extends BaseRequestDTO {
    private String namespace;
    private String deviceAccountId;
    private List<GetMetadataQueryContainer> metadata;

    GetMetadataRequestDTO() {
    }

    public GetMetadataRequestDTO(String namespace,
                                 AuthProof proof,
                                 RequestContext context,
                                 String programName,
                                 String deviceAccountId,
                                 List<GetMetadataQueryContainer> metadata) {
        super(namespace, proof, context, programName);
        this.namespace = namespace;
        this.deviceAccountId = deviceAccountId;
        this.metadata = metadata;
    }

    public String getNamespace() {
        return namespace;
    }

    public String getDeviceAccountId() {
        return deviceAccountId;
    }

    public List<GetMetadataQueryContainer> getMetadata() {
        return metadata;
    }

    @Override
    public String toString() {
        // metadata may be null, in which case it is rendered as "null".
        return "GetMetadataRequestDTO {" +
                super.toString() +
                ", namespace='" + namespace + '\'' +
                ", deviceAccountId='" + deviceAccountId + '\'' +
                ", metadata='" + metadata + '\'' +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The base equals already returns false for null or for a different runtime class, so once
        // it passes the cast below cannot fail.
        if (!super.equals(o)) return false;

        GetMetadataRequestDTO that = (GetMetadataRequestDTO) o;
        // namespace is not compared here; it is covered through source in the base comparison
        // whenever both objects came from the public constructor. metadata uses List equality, so
        // the same queries in a different order compare unequal.
        return Objects.equals(deviceAccountId, that.deviceAccountId) &&
                Objects.equals(metadata, that.metadata);
    }

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), deviceAccountId, metadata);
    }
}
