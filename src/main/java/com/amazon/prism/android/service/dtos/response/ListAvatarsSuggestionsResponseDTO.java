/*
 * Holds the list of suggested avatars. Two instances are equal when they share the runtime class
 * and their lists are equal or both null, and base fields are not compared. hashCode uses only the
 * list.
 */
package com.amazon.prism.android.service.dtos.response;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import com.amazon.prism.android.service.dtos.data.AvatarSuggestionDTO;

import java.util.List;
import java.util.Objects;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ListAvatarsSuggestionsResponseDTO extends BaseResponseDTO {

    private List<AvatarSuggestionDTO> avatars;

    ListAvatarsSuggestionsResponseDTO() {
        super();
    }

    public ListAvatarsSuggestionsResponseDTO(final List<AvatarSuggestionDTO> avatars) {
        this.avatars = avatars;
    }

    /**
     * Returns the stored list itself, so changes made through it show up in this object.
     */
    public List<AvatarSuggestionDTO> getAvatars() {
        return avatars;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        final ListAvatarsSuggestionsResponseDTO that = (ListAvatarsSuggestionsResponseDTO) o;
        return Objects.equals(avatars, that.avatars);
    }

    @Override
    public int hashCode() {
        return Objects.hash(avatars);
    }

    @Override
    public String toString() {
        // The printed label is ListAvatarsDTO, not the class name.
        return "ListAvatarsDTO{" +
                "avatars=" + avatars +
                '}';
    }
}
