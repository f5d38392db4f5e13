package com.amazon.prism.android.service.dtos.request;

import com.amazon.prismaidl.requests.AuthProof;
import com.amazon.prismaidl.requests.RequestContext;

import java.util.Objects;

/**
 * Requests one profile by id. This class has no no-argument constructor, so every instance is
 * built through the public constructor.
 */
public class GetProfileRequestDTO extends BaseRequestDTO {

    private String profileId;

    /**
     * @param proof        of authorization to perform actions
     * @param context      containing additional devices details
     * @param programName  of the calling PRISM client
     * @param profileId    to fetch
     * @param source       The identifier of the desired namespace.
     */
    public GetProfileRequestDTO(String source,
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
        return "GetProfileRequestDTO{" +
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

        GetProfileRequestDTO that = (GetProfileRequestDTO) o;
        // profileId must be non-null on this side, or this throws NullPointerException. A null id
        // on the other side just compares unequal.
        return profileId.equals(that.profileId);
    }

    @Override
    public int hashCode() {
        // Adds profileId to the base hash, which omits source.
        return Objects.hash(super.hashCode(), profileId);
    }
}
