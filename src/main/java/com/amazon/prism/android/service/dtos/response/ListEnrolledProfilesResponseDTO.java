/*
 * Holds the list of enrolled profiles, and a setter lets the list be replaced after construction.
 * equals requires the same runtime class, matching base fields and equal lists, with null equal to
 * null. hashCode mixes the base hash with the list.
 */
package com.amazon.prism.android.service.dtos.response;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import com.amazon.prism.android.service.dtos.data.EnrolledProfileDTO;

import java.util.List;
import java.util.Objects;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ListEnrolledProfilesResponseDTO extends BaseResponseDTO {
    /**
     * This field is package-private, so classes in this package can read or replace the list
     * directly without the getter or setter.
     */
    List<EnrolledProfileDTO> profiles;

    ListEnrolledProfilesResponseDTO() {
        super();
    }

    public ListEnrolledProfilesResponseDTO(final List<EnrolledProfileDTO> profiles) {
        this.profiles = profiles;
    }

    public List<EnrolledProfileDTO> getProfiles() {
        return profiles;
    }

    public void setProfiles(List<EnrolledProfileDTO> profiles) {
        this.profiles = profiles;
    }

    @Override
    public String toString() {
        // Base fields are appended after the closing brace.
        return "ListEnrolledProfilesResponseDTO{" +
                "profiles=" + profiles +
                "} " + super.toString();
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) {
            return false;
        }
        final ListEnrolledProfilesResponseDTO that = (ListEnrolledProfilesResponseDTO) o;
        return Objects.equals(profiles, that.profiles);
    }

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), profiles);
    }
}
