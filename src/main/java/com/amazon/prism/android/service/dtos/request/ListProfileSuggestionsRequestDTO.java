/*
 * Asks for profile suggestions limited to the listed profile types, on top of the common request
 * fields inherited from BaseRequestDTO. Its single constructor sets the base fields with
 * shouldForceSync false and keeps the list reference it is given. Equality and hashing extend the
 * base versions with that list.
 */
package com.amazon.prism.android.service.dtos.request;

import com.amazon.prism.android.service.dtos.data.ProfileTypeDTO;
import com.amazon.prismaidl.requests.AuthProof;
import com.amazon.prismaidl.requests.RequestContext;

import java.util.List;
import java.util.Objects;

public class ListProfileSuggestionsRequestDTO extends BaseRequestDTO {
    private List<ProfileTypeDTO.Type> suggestionTypes;

    public ListProfileSuggestionsRequestDTO(String source,
                                            AuthProof proof,
                                            RequestContext context,
                                            String programName,
                                            List<ProfileTypeDTO.Type> suggestionTypes) {
        super(source, proof, context, programName);
        this.suggestionTypes = suggestionTypes;

    }

    public List<ProfileTypeDTO.Type> getSuggestionTypes() {
        return suggestionTypes;
    }

    @Override
    public String toString() {
        return "ListProfileSuggestionsRequestDTO{" +
                super.toString() +
                ", suggestionTypes=" + suggestionTypes +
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

        ListProfileSuggestionsRequestDTO that = (ListProfileSuggestionsRequestDTO) o;
        // suggestionTypes must be non-null on this side because it is dereferenced. List equality
        // is order-sensitive, so the same types listed in another order make the requests unequal.
        return suggestionTypes.equals(that.suggestionTypes);
    }

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), suggestionTypes);
    }
}
