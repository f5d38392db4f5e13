/*
 * Delivers a list of avatar suggestions with the shared response fields. The builder keeps the
 * list reference, and internalBuild places it in a new response before commonBuild copies context,
 * program name, exception and custom attributes. writeToParcel puts the shared fields first and
 * the list last as a typed list, and the Parcel constructor reads the same two parts in the same
 * order to rebuild it.
 */
package com.amazon.prismaidl.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.amazon.prismaidl.data.AvatarSuggestion;

import java.util.List;
import java.util.Objects;

public class ListAvatarSuggestionsResponse extends BaseResponse<ListAvatarSuggestionsResponse> implements Parcelable {
    private List<AvatarSuggestion> avatars;

    public static class ListAvatarSuggestionsResponseBuilder extends BaseResponseBuilder<ListAvatarSuggestionsResponseBuilder, ListAvatarSuggestionsResponse> {
        private List<AvatarSuggestion> avatars;

        public ListAvatarSuggestionsResponseBuilder avatars(List<AvatarSuggestion> avatars) {
            this.avatars = avatars;
            return this;
        }

        ListAvatarSuggestionsResponseBuilder() {}

        @Override
        ListAvatarSuggestionsResponse internalBuild() {
            ListAvatarSuggestionsResponse out = new ListAvatarSuggestionsResponse();
            // The list is not copied, so later changes to it by the caller show up in the
            // response.
            out.avatars = avatars;
            this.commonBuild(out);
            return out;
        }
    }

    public List<AvatarSuggestion> getAvatars() {
        return avatars;
    }

    @Override
    public String toString() {
        return "ListAvatarSuggestionsResponse{" +
                "avatars=" + avatars +
                "} " + super.toString();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Objects of any other class, including other BaseResponse subclasses, are never equal to
        // this one.
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;
        ListAvatarSuggestionsResponse that = (ListAvatarSuggestionsResponse) o;
        // avatars is compared with Objects.equals, so either side may be null.
        return Objects.equals(avatars, that.avatars);
    }

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), avatars);
    }

    ListAvatarSuggestionsResponse() {}

    private ListAvatarSuggestionsResponse(Parcel in) {
        super.readFromParcel(in, this);
        // A null list was written as size -1 and reads back as null; otherwise an ArrayList is
        // built with AvatarSuggestion.CREATOR.
        this.avatars = in.createTypedArrayList(AvatarSuggestion.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(avatars);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<ListAvatarSuggestionsResponse> CREATOR
            = new Parcelable.Creator<ListAvatarSuggestionsResponse>() {
        public final ListAvatarSuggestionsResponse createFromParcel(Parcel in) {return new ListAvatarSuggestionsResponse(in);}
        public final ListAvatarSuggestionsResponse[] newArray(int size) {return new ListAvatarSuggestionsResponse[size];}
    };

    /**
     * The builder's constructor is package-private, so outside code starts here.
     */
    public static ListAvatarSuggestionsResponseBuilder builder() {return new ListAvatarSuggestionsResponseBuilder();}
}
