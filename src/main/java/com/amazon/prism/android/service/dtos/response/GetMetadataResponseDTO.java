/*
 * Pairs the metadata members that were returned with the members that went unprocessed, keeping
 * both lists by reference. equals lets the base class make the first check, then compares both
 * lists element by element through their own equals, so ordinary lists must match in order.
 * hashCode combines the base hash with both lists.
 */
package com.amazon.prism.android.service.dtos.response;

import com.amazon.prismaidl.data.GetMetadataSuccessMember;
import com.amazon.prismaidl.data.GetMetadataUnprocessedMember;

import java.util.List;
import java.util.Objects;

public class GetMetadataResponseDTO extends BaseResponseDTO {
    private List<GetMetadataSuccessMember> metadata;
    private List<GetMetadataUnprocessedMember> unprocessedItems;

    /**
     * Leaves both lists null, and toString then prints them as null.
     */
    public GetMetadataResponseDTO() {
        super();
    }

    public GetMetadataResponseDTO(final List<GetMetadataSuccessMember> metadata, final List<GetMetadataUnprocessedMember> unprocessedItems) {
        this.metadata = metadata;
        this.unprocessedItems = unprocessedItems;
    }

    public List<GetMetadataSuccessMember> getMetadata() {
        return metadata;
    }

    public List<GetMetadataUnprocessedMember> getUnprocessedItems() {
        return unprocessedItems;
    }

    /**
     * Each list's own string form is wrapped in single quotes after the base text.
     */
    @Override
    public String toString() {
        return "GetMetadataResponseDTO {" +
                super.toString() +
                ", metadata='" + metadata + '\'' +
                ", unprocessedItems='" + unprocessedItems + '\'' +
                '}';
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        if (!super.equals(o)) {
            return false;
        }
        final GetMetadataResponseDTO that = (GetMetadataResponseDTO) o;
        return Objects.equals(metadata, that.metadata) &&
                Objects.equals(unprocessedItems, that.unprocessedItems);
    }

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), metadata, unprocessedItems);
    }
}
