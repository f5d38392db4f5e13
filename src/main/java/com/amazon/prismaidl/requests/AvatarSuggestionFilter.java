package com.amazon.prismaidl.requests;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;
import java.util.Objects;

/**
 * Avatar Suggestion Filter
 */
public class AvatarSuggestionFilter implements Parcelable {

    /**
     * themes may be null. group may be null as well.
     */
    private List<String> themes;
    private String group;

    /**
     * Create empty instance of the object - only to be used internally.
     */
    AvatarSuggestionFilter() {
        // use builder
    }

    /**
     * Returns {@link AvatarSuggestionFilterBuilder} to build AvatarSuggestionFilter object.
     * @return AvatarSuggestionFilterBuilder
     */
    public static AvatarSuggestionFilterBuilder builder() {
        return new AvatarSuggestionFilterBuilder();
    }

    /**
     * Gets themes value.
     * @return themes
     */
    public List<String> getThemes() {
        return themes;
    }

    /**
     * Gets group value.
     * @return group
     */
    public String getGroup() {
        return group;
    }

    /**
     * Object converted to string
     * @return object to string
     */
    @Override
    public String toString() {
        return "AvatarSuggestionFilter{"
                + "themes=" + themes
                + ", group='" + group + '\''
                + '}';
    }

    /**
     * Checks for object equality
     * @param o object
     * @return true is the two objects are equal.
     */
    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        final AvatarSuggestionFilter that = (AvatarSuggestionFilter) o;
        // themes and group may both be null here.
        return Objects.equals(themes, that.themes) && Objects.equals(group, that.group);
    }

    /**
     * Get the hashcode of the contained members.
     * @return the hash.
     */
    @Override
    public int hashCode() {
        return Objects.hash(themes, group);
    }

    // Parcelable items

    private AvatarSuggestionFilter(final Parcel parcel) {
        // themes is read before group, matching writeToParcel. A null list written by
        // writeStringList reads back as null.
        this.themes = parcel.createStringArrayList();
        this.group = parcel.readString();
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeStringList(this.themes);
        dest.writeString(this.group);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<AvatarSuggestionFilter> CREATOR = new Creator<AvatarSuggestionFilter>() {
        @Override
        public AvatarSuggestionFilter createFromParcel(final Parcel source) {
            return new AvatarSuggestionFilter(source);
        }

        @Override
        public AvatarSuggestionFilter[] newArray(final int size) {
            return new AvatarSuggestionFilter[size];
        }
    };


    /**
     * AvatarSuggestionFilterBuilder for the AvatarSuggestionFilter object.
     */
    public static class AvatarSuggestionFilterBuilder {
        private List<String> themes;
        private String group;

        /**
         * Can only be created by the builder call.
         */
        AvatarSuggestionFilterBuilder() {
            // do nothing
        }

        /**
         * Sets themes.
         * @param themes the value to set.
         * @return the builder.
         */
        public AvatarSuggestionFilterBuilder themes(final List<String> themes) {
            this.themes = themes;
            return this;
        }

        /**
         * Sets group.
         * @param group the value to set.
         * @return the builder.
         */
        public AvatarSuggestionFilterBuilder group(final String group) {
            this.group = group;
            return this;
        }

        /**
         * Build the AvatarSuggestionFilter object.
         * @return the AvatarSuggestionFilter object.
         */
        public AvatarSuggestionFilter build() {
            final AvatarSuggestionFilter avatarSuggestionFilter = new AvatarSuggestionFilter();

            // The list is assigned, not copied, so the caller's later changes show through.
            avatarSuggestionFilter.themes = this.themes;
            avatarSuggestionFilter.group = this.group;

            return avatarSuggestionFilter;
        }
    }
}
