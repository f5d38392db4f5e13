/*
 * Reports which metadata members a put call could not process. equals first defers to the base
 * class, then compares the lists by content and order. hashCode joins the base hash with the list.
 */
package com.amazon.prism.android.service.dtos.response;

import com.amazon.prismaidl.data.PutMetadataUnprocessedMember;

import java.util.List;
import java.util.Objects;

import org.codehaus.jackson.annotate.JsonProperty;

public class PutMetadataResponseDTO extends BaseResponseDTO {
    /**
     * Makes Jackson bind this private field under the name putMetadataUnprocessedMembers, which
     * differs from the name implied by the getter.
     */
    @JsonProperty
    private List<PutMetadataUnprocessedMember> putMetadataUnprocessedMembers;

    public PutMetadataResponseDTO() {
        super();
    }

    /**
     * This constructor is package-private, so only code in this package can build a response with
     * the list already set.
     */
    PutMetadataResponseDTO(final List<PutMetadataUnprocessedMember> putMetadataUnprocessedMembers) {
        this.putMetadataUnprocessedMembers = putMetadataUnprocessedMembers;
    }

    /**
     * Returns the stored list itself.
     */
    public List<PutMetadataUnprocessedMember> getPutMetadataUnprocessedMemberList() {
        return putMetadataUnprocessedMembers;
    }

    @Override
    public String toString() {
        return "GetMetadataResponseDTO {" +
                super.toString() +
                ", putMetadataUnprocessedMembers='" + putMetadataUnprocessedMembers + '\'' +
                '}';
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        if (!super.equals(o)) {
            return false;
        }
        final PutMetadataResponseDTO that = (PutMetadataResponseDTO) o;
        return Objects.equals(putMetadataUnprocessedMembers, that.putMetadataUnprocessedMembers);
    }

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), putMetadataUnprocessedMembers);
    }
}
