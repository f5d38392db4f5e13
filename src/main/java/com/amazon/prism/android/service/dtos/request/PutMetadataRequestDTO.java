/*
 * Carries a metadata write, made of a namespace and a list of query containers to store, on top of
 * the common request fields. The constructor also passes namespace to the base as source. Equality
 * first defers to the base comparison, which rules out null and other classes, and then checks
 * namespace and metadata.
 */
package com.amazon.prism.android.service.dtos.request;

import com.amazon.prismaidl.requests.AuthProof;
import com.amazon.prismaidl.requests.PutMetadataQueryContainer;
import com.amazon.prismaidl.requests.RequestContext;

import java.util.List;
import java.util.Objects;

public class PutMetadataRequestDTO extends BaseRequestDTO {
    private String namespace;
    private List<PutMetadataQueryContainer> metadata;

    /**
     * Leaves namespace and metadata null and shouldForceSync false.
     */
    PutMetadataRequestDTO() {
    }

    public PutMetadataRequestDTO(String namespace,
                                 AuthProof proof,
                                 RequestContext context,
                                 String programName,
                                 List<PutMetadataQueryContainer> metadata) {
        super(namespace, proof, context, programName);
        this.namespace = namespace;
        this.metadata = metadata;
    }

    public String getNamespace() {
        return namespace;
    }

    public List<PutMetadataQueryContainer> getMetadata() {
        return metadata;
    }

    @Override
    public String toString() {
        // metadata may be null, in which case it is printed as "null".
        return "PutMetadataRequestDTO {" +
                super.toString() +
                ", namespace='" + namespace + '\'' +
                ", metadata='" + metadata + '\'' +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!super.equals(o)) return false;

        // This cast is reached only after the base equals has confirmed the same runtime class.
        PutMetadataRequestDTO that = (PutMetadataRequestDTO) o;
        return Objects.equals(namespace, that.namespace) &&
                Objects.equals(metadata, that.metadata);
    }

    @Override
    public int hashCode() {
        // Combines the base hash with namespace and metadata; Objects.hash accepts null entries.
        return Objects.hash(super.hashCode(), namespace, metadata);
    }
}
