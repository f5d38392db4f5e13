/*
 * Avatar data extended with a theme and group, both moved through a Parcel after the base id and
 * URL map. The Parcel constructor reads base fields first, then theme, then group, mirroring
 * writeToParcel's order. AvatarSuggestionBuilder sets theme and group itself and inherits id and
 * urlMap setters.
 */
package com.amazon.prismaidl.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

/**
 * Metadata about a user profile's avatar suggestion.
 *
 */
public final class AvatarSuggestion extends AbstractAvatar<AvatarSuggestion>
        implements Parcelable {

    /**
     * Parcel reads use this to rebuild suggestions through the Parcel constructor.
     */
    public static final Creator<AvatarSuggestion> CREATOR = new Creator<AvatarSuggestion>() {
        @Override
        public AvatarSuggestion createFromParcel(Parcel in) {
            return new AvatarSuggestion(in);
        }

        @Override
        public AvatarSuggestion[] newArray(int size) {
            return new AvatarSuggestion[size];
        }
    };
    private String theme;
    private String group;

    AvatarSuggestion() {
    }

    public AvatarSuggestion(Parcel in) {
        // Base fields come first because writeToParcel writes them before theme and group.
        super.readFromParcel(in, this);
        this.theme = in.readString();
        this.group = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order here must match the Parcel constructor: base fields, theme, group.
        super.writeToParcel(dest, flags);
        dest.writeString(this.theme);
        dest.writeString(this.group);
    }

    public String getTheme() {
        return theme;
    }

    public String getGroup() {
        return group;
    }

    @Override
    public String toString() {
        return "AvatarSuggestion{"
                + "theme='" + theme + '\''
                + ", group='" + group + '\''
                + "} " + super.toString();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        // The base check compares id and urlMap; only then are theme and group compared.
        if (!super.equals(o)) {
            return false;
        }
        AvatarSuggestion that = (AvatarSuggestion) o;
        return Objects.equals(theme, that.theme)
                && Objects.equals(group, that.group);
    }

    @Override
    public int hashCode() {
        // Hashing only theme and group still keeps equal objects at equal hashes, since equality
        // needs both to match.
        return Objects.hash(theme, group);
    }

    public static AvatarSuggestionBuilder builder() {
        return new AvatarSuggestionBuilder();
    }

    public int describeContents() {
        return 0;
    }

    public static class AvatarSuggestionBuilder extends
            AbstractAvatarBuilder<AvatarSuggestionBuilder, AvatarSuggestion> {
        private String theme;
        private String group;

        /**
         * Returns this directly; the inherited setters return this builder type as well, so calls
         * chain in any order.
         */
        public AvatarSuggestionBuilder theme(String theme) {
            this.theme = theme;
            return this;
        }

        public AvatarSuggestionBuilder group(String group) {
            this.group = group;
            return this;
        }

        AvatarSuggestionBuilder() {
        }

        @Override
        AvatarSuggestion internalBuild() {
            // Sets theme and group, then commonBuild copies id and urlMap from the base builder.
            AvatarSuggestion instance = new AvatarSuggestion();
            instance.theme = this.theme;
            instance.group = this.group;
            commonBuild(instance);
            return instance;
        }

    }
}
