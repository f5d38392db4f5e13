package com.amazon.prism.android.service.dtos.request;

import com.amazon.prism.android.service.dtos.data.ProfileTypeDTO;
import com.amazon.prismaidl.requests.AuthProof;
import com.amazon.prismaidl.requests.RequestContext;

import java.util.Map;
import java.util.Objects;

/**
 * Carries a profile name, type, avatar id and a map of custom attributes on top of the common
 * request fields.
 */
public class CreateProfileRequestDTO extends BaseRequestDTO {

    private String profileName;
    private ProfileTypeDTO profileType;
    private String avatarId;
    private Map<String, Object> customAttributes;

    /**
     * Package-private, so an empty instance can only be made from within this package.
     */
    CreateProfileRequestDTO() {
    }

    /**
     * @param proof        of authorization to perform actions
     * @param context      containing additional devices details
     * @param programName  of the calling PRISM client
     * @param profileName  to be updated
     * @param profileType  to be updated
     * @param avatarId     to be updated
     * @param source       The identifier of the desired namespace.
     */
    public CreateProfileRequestDTO(String source,
                                   AuthProof proof,
                                   RequestContext context,
                                   String programName,
                                   String profileName,
                                   ProfileTypeDTO profileType,
                                   String avatarId,
                                   Map<String, Object> customAttributes) {
        super(source, proof, context, programName);
        this.profileName = profileName;
        this.profileType = profileType;
        this.avatarId = avatarId;
        this.customAttributes = customAttributes;
    }

    public String getProfileName() {
        return profileName;
    }

    public ProfileTypeDTO getProfileType() {
        return profileType;
    }

    public String getAvatarId() {
        return avatarId;
    }

    public Map<String, Object> getCustomAttributes() { return customAttributes; }

    @Override
    public String toString() {
        return "CreateProfileRequestDTO{" +
                super.toString() +
                "profileName='" + profileName + '\'' +
                ", profileType=" + profileType +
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

        // The base comparison already covers proof, context, programName, source and
        // shouldForceSync, and rejects null and other classes.
        if (!super.equals(o)) {
            return false;
        }

        CreateProfileRequestDTO that = (CreateProfileRequestDTO) o;
        // All fields are compared null-safely, so any of them may be null on either side.
        return Objects.equals(profileName, that.profileName) &&
                Objects.equals(profileType, that.profileType) &&
                Objects.equals(avatarId, that.avatarId) &&
                Objects.equals(customAttributes, that.customAttributes);
    }

    @Override
    public int hashCode() {
        // The base hash does not include source, so requests differing only in source may share a
        // hash.
        return Objects.hash(super.hashCode(), profileName, profileType, avatarId, customAttributes);
    }

}
