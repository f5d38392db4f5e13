/*
 * Carries a single enrolled profile. Equality needs the same runtime class and profile objects
 * that compare equal through the profile's own equals, and the base fields play no part here.
 */
package com.amazon.prism.android.service.dtos.response;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import com.amazon.prism.android.service.dtos.data.EnrolledProfileDTO;

import java.util.Objects;

@JsonIgnoreProperties(ignoreUnknown = true)
public class GetProfileResponseDTO extends BaseResponseDTO {
    private EnrolledProfileDTO profile;

    /**
     * Leaves profile null.
     */
    GetProfileResponseDTO() {
        super();
    }

    public GetProfileResponseDTO(final EnrolledProfileDTO profile) {
        this.profile = profile;
    }

    public EnrolledProfileDTO getProfile() {
        return profile;
    }

    @Override
    public String toString() {
        return "GetProfileResponseDTO{" +
                "profile=" + profile +
                '}';
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        final GetProfileResponseDTO that = (GetProfileResponseDTO) o;
        return profile.equals(that.profile);
    }

    @Override
    public int hashCode() {
        // With only one value, the result is 31 plus the profile's hash, for example 31 when the
        // profile is null.
        return Objects.hash(profile);
    }
}
