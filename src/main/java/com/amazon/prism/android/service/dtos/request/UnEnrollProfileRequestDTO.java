package com.amazon.prism.android.service.dtos.request;

import com.amazon.prismaidl.requests.AuthProof;
import com.amazon.prismaidl.requests.RequestContext;

import java.util.Objects;

/**
 * Has the same fields as EnrollProfileRequestDTO but is a separate class. Because of the getClass
 * check, an unenroll request never equals an enroll request.
 */
public class UnEnrollProfileRequestDTO extends BaseRequestDTO {

    private String profileId;

    /**
     * Package-private, so an empty instance can only be made from within this package.
     */
    UnEnrollProfileRequestDTO() {
    }

    /**
     *
     * @param proof of authorization to perform actions
     * @param context containing additional devices details
     * @param programName of the calling PRISM client
     * @param profileId The identifier of the profile to unEnroll
     * @param source The identifier of the desired namespace.
     */
    public UnEnrollProfileRequestDTO(String source,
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

        UnEnrollProfileRequestDTO that = (UnEnrollProfileRequestDTO) o;
        // profileId must be non-null on this side, or this throws NullPointerException.
        return profileId.equals((that.profileId));
    }

    @Override
    public int hashCode() {
        // Adds profileId to the base hash, which omits source.
        return Objects.hash(super.hashCode(), profileId);
    }
}
