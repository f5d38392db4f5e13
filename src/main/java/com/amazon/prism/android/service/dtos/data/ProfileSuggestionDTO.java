/*
 * Extends a profile with the contexts in which it was suggested, whether it can be picked along
 * with reasons when it cannot, and its relationships to the owner. equals and hashCode add these
 * four fields onto the ProfileDTO versions, and toString embeds the ProfileDTO text.
 */
package com.amazon.prism.android.service.dtos.data;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

import java.util.List;
import java.util.Objects;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ProfileSuggestionDTO extends ProfileDTO {
    List<SuggestionContextDTO> suggestionContexts;
    /**
     * Maps the JSON name isPickable; the accessor isPickable() alone would give the name pickable.
     */
    @JsonProperty("isPickable")
    private boolean pickable;
    private List<String> isNotPickableReason;
    List<String> relationshipWithOwner;

    public ProfileSuggestionDTO() {}

    public ProfileSuggestionDTO(List<SuggestionContextDTO> suggestionContexts, boolean pickable,
                                  List<String> isNotPickableReason, List<String> relationshipWithOwner) {
        // super() leaves every ProfileDTO field null and both flags false; no constructor here
        // takes them, so the profile part is filled through the inherited setters or by Jackson.
        super();
        this.suggestionContexts = suggestionContexts;
        this.pickable = pickable;
        this.isNotPickableReason = isNotPickableReason;
        this.relationshipWithOwner = relationshipWithOwner;
    }

    public List<SuggestionContextDTO> getSuggestionContexts() {
        return suggestionContexts;
    }

    public boolean isPickable() {
        return pickable;
    }

    public List<String> getIsNotPickableReason() {
        return isNotPickableReason;
    }

    public List<String> getRelationshipWithOwner() {
        return relationshipWithOwner;
    }

    @Override
    public String toString() {
        return "ProfileSuggestionDTO{" +
                super.toString() +
                "suggestionContexts=" + suggestionContexts +
                ", pickable=" + pickable +
                ", isNotPickableReason=" + isNotPickableReason +
                ", relationshipWithOwner=" + relationshipWithOwner +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        // super.equals runs first and dereferences the base profile fields, so they must be set on
        // this instance before comparing.
        if (!super.equals(o)) return false;
        ProfileSuggestionDTO that = (ProfileSuggestionDTO) o;
        // relationshipWithOwner must be non-null on this instance. suggestionContexts and
        // isNotPickableReason may be null on both sides.
        return pickable == that.pickable &&
                Objects.equals(suggestionContexts, that.suggestionContexts) &&
                Objects.equals(isNotPickableReason, that.isNotPickableReason) &&
                relationshipWithOwner.equals(that.relationshipWithOwner);
    }

    @Override
    public int hashCode() {
        // Folding in the parent hash makes two suggestions with equal profile fields and equal
        // lists hash alike, which matches equals.
        return Objects.hash(super.hashCode(), suggestionContexts, pickable, isNotPickableReason,
                relationshipWithOwner);
    }
}
