/*
 * Carries the id of a profile to enroll, on top of the common request fields inherited from
 * BaseRequestDTO. The public constructor sets the base fields with shouldForceSync false.
 * Equality, hashing and the string form each extend the base versions with profileId.
 */
package com.amazon.prism.android.service.dtos.request;

import com.amazon.prismaidl.requests.AuthProof;
import com.amazon.prismaidl.requests.RequestContext;

import java.util.Objects;

public class EnrollProfileRequestDTO extends BaseRequestDTO {

    private String profileId;

    /**
     * Leaves profileId null and shouldForceSync false.
     */
    EnrollProfileRequestDTO() {
    }

    public EnrollProfileRequestDTO(String source,
                                   AuthProof proof,
                                   RequestContext context,
                                   String programName,
                                   String profileId) {
        super(source, proof, context, programName);
        this.profileId = profileId;
    }

    public String getProfileId() {
        return profileId;
    }

    @Override
    public String toString() {
        return "EnrollProfileRequestDTO{" +
                super.toString() +
                "profileId='" + profileId + '\'' +
                '}';
    }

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

        EnrollProfileRequestDTO that = (EnrollProfileRequestDTO) o;
        // This object's profileId must be non-null here because it is dereferenced directly; a
        // null on the other side just compares unequal.
        return profileId.equals(that.profileId);
    }

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), profileId);
    }
}
