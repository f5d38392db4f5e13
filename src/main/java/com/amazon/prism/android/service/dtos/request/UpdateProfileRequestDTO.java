/*
 * Describes a change to an existing profile, identified by profileId, carrying a new name, an
 * avatar id and a custom attribute map on top of the common request fields from BaseRequestDTO.
 * The public constructor fills everything at once, with shouldForceSync false. Equality, hashing
 * and the string form each build on the base versions and then add the four profile fields.
 */
package com.amazon.prism.android.service.dtos.request;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import com.amazon.prismaidl.requests.AuthProof;
import com.amazon.prismaidl.requests.RequestContext;

import java.util.Map;
import java.util.Objects;

/**
 * With Jackson's ignoreUnknown set, properties in incoming JSON that match no field here are
 * skipped instead of making deserialization fail.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class UpdateProfileRequestDTO extends BaseRequestDTO {

    private String profileId;
    private String profileName;
    private String avatarId;
    private Map<String, Object> customAttributes;

    /**
     * Leaves every field null and shouldForceSync false.
     */
    UpdateProfileRequestDTO() {
    }

    /**
     * @param profileId    to be updated
     * @param proof        of authorization to perform actions
     * @param context      containing additional devices details
     * @param programName  of the calling PRISM client
     * @param profileName  of the profile to be updated
     * @param avatarId     of the profile to be updated
     * @param source       The identifier of the desired namespace.
     */
    public UpdateProfileRequestDTO(String source,
                                   AuthProof proof,
                                   RequestContext context,
                                   String programName,
                                   String profileId,
                                   String profileName,
                                   String avatarId,
                                   Map<String, Object> customAttributes) {
        super(source, proof, context, programName);
        this.profileId = profileId;
        this.profileName = profileName;
        this.avatarId = avatarId;
        this.customAttributes = customAttributes;
    }

    public String getProfileId() {
        return profileId;
    }

    public String getProfileName() {
        return profileName;
    }

    public String getAvatarId() {
        return avatarId;
    }

    public Map<String, Object> getCustomAttributes() { return customAttributes; }

    @Override
    public String toString() {
        return "UpdateProfileRequestDTO{" +
                super.toString() +
                "profileId='" + profileId + '\'' +
                ", profileName='" + profileName + '\'' +
                ", avatarId='" + avatarId + '\'' +
                ", customAttributes=" + customAttributes +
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

        UpdateProfileRequestDTO that = (UpdateProfileRequestDTO) o;
        // This object's profileId must be non-null because it is dereferenced. The other three
        // fields are compared null-safely, so a null name on both sides still matches.
        return profileId.equals(that.profileId) &&
                Objects.equals(profileName, that.profileName) &&
                Objects.equals(avatarId, that.avatarId) &&
                Objects.equals(customAttributes, that.customAttributes);
    }

    @Override
    public int hashCode() {
        // Objects.hash folds the values left to right as 31 times the running value plus each
        // hash, starting from 1. With a base hash of 0 and all four fields null, the result is
        // 31^5 = 28629151.
        return Objects.hash(super.hashCode(), profileId, profileName, avatarId, customAttributes);
    }

}
