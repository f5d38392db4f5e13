/*
 * Holds the list of suggested profiles, which a setter can replace. equals requires the same
 * runtime class and compares only the lists, not the base fields, through the list's own equals.
 * hashCode likewise uses the list alone.
 */
package com.amazon.prism.android.service.dtos.response;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import com.amazon.prism.android.service.dtos.data.ProfileSuggestionDTO;

import java.util.List;
import java.util.Objects;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ListProfileSuggestionsResponseDTO extends BaseResponseDTO {
    /**
     * This field is package-private, so code in this package can reach the list without the
     * accessors.
     */
    List<ProfileSuggestionDTO> profiles;

    ListProfileSuggestionsResponseDTO() {
        super();
    }

    public ListProfileSuggestionsResponseDTO(final List<ProfileSuggestionDTO> profiles) {
        this.profiles = profiles;
    }

    public List<ProfileSuggestionDTO> getProfiles() {
        return profiles;
    }

    public void setProfiles(List<ProfileSuggestionDTO> profiles) {
        this.profiles = profiles;
    }

    @Override
    public String toString() {
        return "ListProfileSuggestionsDTO{" +
                "profiles=" + profiles +
                '}';
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        final ListProfileSuggestionsResponseDTO that = (ListProfileSuggestionsResponseDTO) o;
        return profiles.equals(that.profiles);
    }

    @Override
    public int hashCode() {
        // For a null list this yields 31, since Objects.hash over one value is 31 plus that
        // value's hash.
        return Objects.hash(profiles);
    }

}
