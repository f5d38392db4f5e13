/*
 * Holds the result of a profile creation call: the new profile's id, its owner id and who created
 * it, on top of the base response fields. Two instances are equal only when they share the exact
 * runtime class, the base fields compare equal and all three strings match, with null matching
 * null. hashCode mixes the same values, so equal objects hash alike.
 */
package com.amazon.prism.android.service.dtos.response;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

import java.util.Objects;

/**
 * Unknown JSON properties are skipped rather than failing the read.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class CreateProfileResponseDTO extends BaseResponseDTO {
    private String profileId;
    private String ownerId;
    private String createdBy;

    /**
     * Leaves all three ids null.
     */
    CreateProfileResponseDTO() {
        super();
    }

    public CreateProfileResponseDTO(final String profileId, final String ownerId, final String createdBy) {
        this.profileId = profileId;
        this.ownerId = ownerId;
        this.createdBy = createdBy;
    }

    public String getProfileId() {
        return profileId;
    }

    public String getOwnerId() {
        return ownerId;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    @Override
    public String toString() {
        return "CreateProfileResponseDTO{" +
                super.toString() +
                "profileId='" + profileId + '\'' +
                ", ownerId='" + ownerId + '\'' +
                ", createdBy='" + createdBy + '\'' +
                '}';
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) {
            return false;
        }
        final CreateProfileResponseDTO that = (CreateProfileResponseDTO) o;
        return Objects.equals(profileId, that.profileId) &&
                Objects.equals(ownerId, that.ownerId) &&
                Objects.equals(createdBy, that.createdBy);
    }

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), profileId, ownerId, createdBy);
    }
}
