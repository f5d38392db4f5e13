/*
 * Holds a request for avatar suggestions, made of a group name and a list of theme strings,
 * alongside the common request fields from BaseRequestDTO. Its single constructor sets the base
 * fields, so shouldForceSync starts false on every instance.
 */
package com.amazon.prism.android.service.dtos.request;

import com.amazon.prismaidl.requests.AuthProof;
import com.amazon.prismaidl.requests.RequestContext;

import java.util.List;
import java.util.Objects;

public class ListAvatarSuggestionsRequestDTO extends BaseRequestDTO {
    private String group;
    private List<String> themes;

    public ListAvatarSuggestionsRequestDTO(String source,
                               AuthProof proof,
                               RequestContext context,
                               String programName,
                               String group,
                               List<String> themes) {
        super(source, proof, context, programName);
        this.group = group;
        this.themes = themes;

    }

    public String getGroup() {
        return group;
    }
    public List<String> getThemes() { return themes; }

    @Override
    public String toString() {
        return "ListAvatarSuggestionsRequestDTO{" +
                super.toString() +
                "group='" + group + '\'' +
                ", themes=" + themes +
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

        ListAvatarSuggestionsRequestDTO that = (ListAvatarSuggestionsRequestDTO) o;
        // group is dereferenced directly, so this object's group must be non-null. themes is
        // compared null-safely and in list order, so ["a","b"] and ["b","a"] make the requests
        // unequal.
        return group.equals(that.group) && Objects.equals(themes, that.themes);
    }

    @Override
    public int hashCode() {
        // Mixes the base hash with group and themes, the same fields that equals checks, so equal
        // requests hash alike.
        return Objects.hash(super.hashCode(), group, themes);
    }
}
