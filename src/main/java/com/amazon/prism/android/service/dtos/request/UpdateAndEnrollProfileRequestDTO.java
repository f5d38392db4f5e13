package com.amazon.prism.android.service.dtos.request;

import com.amazon.prismaidl.requests.AuthProof;
import com.amazon.prismaidl.requests.RequestContext;

import java.util.Map;
import java.util.Objects;

/**
 * Enrolls a profile and carries a new name, avatar id and custom attributes in the same request.
 * profileId comes from EnrollProfileRequestDTO.
 */
public class UpdateAndEnrollProfileRequestDTO extends EnrollProfileRequestDTO {

    private String profileName;
    private String avatarId;
    private Map<String, Object> customAttributes;

    /**
     * @param proof         of authorization to perform actions
     * @param context       containing additional devices details
     * @param programName   of the calling PRISM client
     * @param profileId     to be enrolled
     * @param profileName   to be updated in addition to being enrolled
     * @param avatarId      to be updated in addition to being enrolled
     * @param source        The identifier of the desired namespace.
     */
    public UpdateAndEnrollProfileRequestDTO(String source,
                                            AuthProof proof,
                                            RequestContext context,
                                            String programName,
                                            String profileId,
                                            String profileName,
                                            String avatarId,
                                            Map<String, Object> customAttributes) {
        // profileId goes to the enroll parent, which passes the common fields on to
        // BaseRequestDTO.
        super(source, proof, context, programName, profileId);
        this.profileName = profileName;
        this.avatarId = avatarId;
        this.customAttributes = customAttributes;
    }

    public String getProfileName() { return profileName; }

    public String getAvatarId() {
        return avatarId;
    }

    public Map<String, Object> getCustomAttributes() { return customAttributes; }

    @Override
    public String toString() {
        return "UpdateAndEnrollProfileRequestDTO{" +
                super.toString() +
                "profileName='" + profileName + '\'' +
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

        // Parent equals compares profileId and all common fields, and repeats the class check.
        if (!super.equals(o)) {
            return false;
        }

        UpdateAndEnrollProfileRequestDTO that = (UpdateAndEnrollProfileRequestDTO) o;
        // profileName, avatarId and customAttributes may be null on either side; a null value
        // equals only another null value.
        return Objects.equals(profileName, that.profileName) &&
                Objects.equals(avatarId, that.avatarId) &&
                Objects.equals(customAttributes, that.customAttributes);
    }

    @Override
    public int hashCode() {
        // super.hashCode already includes profileId, so it is not hashed again here.
        return Objects.hash(super.hashCode(), profileName, avatarId, customAttributes);
    }

}
