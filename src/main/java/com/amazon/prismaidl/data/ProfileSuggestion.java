/*
 * Carries one profile suggestion across a Parcel. It holds the profile fields kept by the parent
 * class, plus the suggestion's program contexts, a pickable flag and the reasons the suggestion
 * cannot be picked. Instances come either from ProfileSuggestionBuilder or from CREATOR reading a
 * Parcel. The builder fills the subclass fields and then hands the object to the parent builder's
 * commonBuild. The Parcel constructor must read in exactly the order writeToParcel writes: parent
 * part first, then contexts, flag and reasons.
 */
package com.amazon.prismaidl.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;
import java.util.Objects;

/**
 * Individual profile suggestion.
 */
public class ProfileSuggestion extends AbstractProfile<ProfileSuggestion> implements Parcelable {

    /**
     * Null when the builder never set it; it holds the very list passed to the builder, not a
     * copy.
     */
    private List<SuggestionContext> suggestionContexts;
    /**
     * False unless the builder's pickable setter was called with true.
     */
    private boolean pickable;
    private List<String> notPickableReasons;

    /**
     * Package-private so outside callers go through builder(); the private Parcel constructor is
     * the only other way to make an instance.
     */
    ProfileSuggestion() {
        // use builder
    }

    /**
     * @return Information about the active programs the user is enrolled in.
     */
    public List<SuggestionContext> getSuggestionContexts() {
        return this.suggestionContexts;
    }

    /**
     * @return A boolean to indicate whether the profile suggestion is pickable or not.
     */
    public boolean isPickable() {
        return this.pickable;
    }

    /**
     * @return If the profile suggestion is not pickable, notPickableReasons will return a list of reasons.
     */
    public List<String> getNotPickableReasons() {
        return this.notPickableReasons;
    }


    @Override
    public String toString() {
        return "ProfileSuggestion{" +
            super.toString() +
            ", suggestionContexts=" + suggestionContexts +
            ", pickable=" + pickable +
            ", notPickableReasons=" + notPickableReasons +
            '}';
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        // Comparing classes rather than using instanceof means an instance of any subclass never
        // equals a ProfileSuggestion.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        // The parent's fields are compared first, and the suggestion fields are checked only once
        // those match.
        if (!super.equals(o)) {
            return false;
        }
        final ProfileSuggestion that = (ProfileSuggestion) o;
        // suggestionContexts and notPickableReasons may be null on either side.
        return pickable == that.pickable
            && Objects.equals(suggestionContexts, that.suggestionContexts)
            && Objects.equals(notPickableReasons, that.notPickableReasons);
    }

    @Override
    public int hashCode() {
        // Mixes in super.hashCode so objects that equals treats as equal, parent part included,
        // also hash alike.
        return Objects.hash(super.hashCode(), suggestionContexts, pickable, notPickableReasons);
    }

    private ProfileSuggestion(final Parcel parcel) {
        // Parent fields sit first in the stream, matching the super.writeToParcel call that opens
        // writeToParcel.
        super.readFromParcel(parcel, this);
        // A list written as null by writeTypedList comes back as null, and an empty one as empty;
        // each element is rebuilt through SuggestionContext.CREATOR.
        this.suggestionContexts = parcel.createTypedArrayList(SuggestionContext.CREATOR);
        // The flag travels as one byte: true is written as 1 and false as 0, and any nonzero byte
        // reads back as true.
        this.pickable = parcel.readByte() != 0;
        // Null on the writing side reads back as null, and an empty list reads back as an empty
        // list.
        this.notPickableReasons = parcel.createStringArrayList();
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        super.writeToParcel(dest, flags);
        // writeTypedList calls each SuggestionContext's own writeToParcel, so that class must keep
        // its read and write orders in step too.
        dest.writeTypedList(this.suggestionContexts);
        dest.writeByte((byte) (this.pickable ? 1 : 0));
        dest.writeStringList(this.notPickableReasons);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    /**
     * Parcelable requires this public static field; createFromParcel delegates to the private
     * Parcel constructor.
     */
    public static final Creator<ProfileSuggestion> CREATOR = new Creator<ProfileSuggestion>() {
        @Override
        public ProfileSuggestion createFromParcel(final Parcel source) {
            return new ProfileSuggestion(source);
        }

        @Override
        public ProfileSuggestion[] newArray(final int size) {
            return new ProfileSuggestion[size];
        }
    };

    /**
     * @return builder for {@link ProfileSuggestion}
     */
    public static ProfileSuggestionBuilder builder() {
        return new ProfileSuggestionBuilder();
    }

    /**
     * builder for ProfileSuggestion
     */
    @SuppressWarnings("PMD.ClassNamingShouldBeCamelRule")
    public static class ProfileSuggestionBuilder extends AbstractProfileBuilder<ProfileSuggestionBuilder, ProfileSuggestion> {
        /**
         * Builder-side values of the suggestion fields; they stay null or false until the matching
         * setter runs.
         */
        private List<SuggestionContext> suggestionContexts;
        private boolean pickable;
        private List<String> notPickableReasons;

        public ProfileSuggestionBuilder suggestionContexts(final List<SuggestionContext> suggestionContexts) {
            this.suggestionContexts = suggestionContexts;
            return this;
        }

        public ProfileSuggestionBuilder pickable(final boolean pickable) {
            this.pickable = pickable;
            return this;
        }

        public ProfileSuggestionBuilder notPickableReasons(final List<String> notPickableReasons) {
            this.notPickableReasons = notPickableReasons;
            return this;
        }

        ProfileSuggestionBuilder() {
            // do nothing
        }

        /**
         * Sets the subclass fields directly on a fresh instance, then lets commonBuild fill the
         * fields that belong to the parent builder.
         */
        @Override
        ProfileSuggestion internalBuild() {
            final ProfileSuggestion profileSuggestion = new ProfileSuggestion();

            profileSuggestion.suggestionContexts = this.suggestionContexts;
            profileSuggestion.pickable = this.pickable;
            profileSuggestion.notPickableReasons = this.notPickableReasons;

            commonBuild(profileSuggestion);
            return profileSuggestion;
        }
    }
}
