/*
 * Extends the avatar record with a theme and a group. Equality first defers to the avatar fields
 * and then compares its own, and hashing folds in the parent hash the same way.
 */
package com.amazon.prism.android.service.dtos.data;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

import java.util.Objects;

@JsonIgnoreProperties(ignoreUnknown = true)
public class AvatarSuggestionDTO extends AvatarDTO {
    private String theme;
    private String group;

    AvatarSuggestionDTO() {}

    public AvatarSuggestionDTO(String theme, String group) {
        // super() leaves avatarId and urlMap null until setAvatarId and setUrlMap are called.
        super();
        this.group = group;
        this.theme = theme;
    }

    public String getTheme() {
        return theme;
    }

    public String getGroup() {
        return group;
    }

    @Override
    public String toString() {
        return "AvatarSuggestionDTO{" +
                super.toString() +
                "theme='" + theme + '\'' +
                ", group='" + group + '\'' +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        // super.equals dereferences avatarId, so an instance built with the public constructor
        // needs setAvatarId before it is compared; theme must also be non-null on this instance.
        if (!super.equals(o)) return false;
        AvatarSuggestionDTO that = (AvatarSuggestionDTO) o;
        return theme.equals(that.theme) &&
                Objects.equals(group, that.group);
    }

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), theme, group);
    }
}
