/*
 * Carries a list of profile suggestions on top of the base response fields and moves it between
 * processes as a Parcelable. Instances come from two places. The builder's internalBuild sets the
 * list and then passes the object to commonBuild. CREATOR rebuilds one from a Parcel.
 * writeToParcel and the Parcel constructor must keep the same order: base fields first, then the
 * list.
 */
package com.amazon.prismaidl.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.amazon.prismaidl.data.ProfileSuggestion;

import java.util.List;
import java.util.Objects;

import lombok.AccessLevel;
import lombok.Getter;
import lombok.NoArgsConstructor;

/**
 * The no-argument constructor is package-private, so outside code gets instances through builder()
 * or CREATOR.
 */
@NoArgsConstructor(access = AccessLevel.PACKAGE)
public class ListProfileSuggestionsResponse extends BaseResponse<ListProfileSuggestionsResponse> implements Parcelable {

    @Getter
    private List<ProfileSuggestion> profileSuggestions;

    private ListProfileSuggestionsResponse(final Parcel parcel) {
        super.readFromParcel(parcel, this);
        // Reads the list after the base fields, in the order writeToParcel wrote them. A list
        // written as null comes back null, and any other list comes back as a new ArrayList.
        profileSuggestions = parcel.createTypedArrayList(ProfileSuggestion.CREATOR);
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(profileSuggestions);
    }

    public static ListProfileSuggestionsResponseBuilder builder() {
        return new ListProfileSuggestionsResponseBuilder();
    }

    @Override
    public String toString() {
        return "ListProfileSuggestionsResponse{profileSuggestions=" + profileSuggestions + "} " + super.toString();
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        // Comparing exact classes means a subclass instance never equals this one. Base fields
        // must match before the list is compared.
        if (o != null && getClass() == o.getClass()) {
            if (!super.equals(o)) {
                return false;
            }
            final ListProfileSuggestionsResponse response = (ListProfileSuggestionsResponse) o;
            return Objects.equals(profileSuggestions, response.profileSuggestions);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Mixes the base hash with the list's hash, so responses that are equal also hash alike.
        return Objects.hash(super.hashCode(), profileSuggestions);
    }

    @Override
    public int describeContents() {
        return 0;
    }
    public static final Parcelable.Creator<ListProfileSuggestionsResponse> CREATOR = new Parcelable.Creator<ListProfileSuggestionsResponse>() {

        @Override
        public final ListProfileSuggestionsResponse createFromParcel(final Parcel parcel) {
            return new ListProfileSuggestionsResponse(parcel);
        }

        @Override
        public final ListProfileSuggestionsResponse[] newArray(final int size) {
            return new ListProfileSuggestionsResponse[size];
        }
    };

    public static class ListProfileSuggestionsResponseBuilder
            extends BaseResponseBuilder<ListProfileSuggestionsResponseBuilder, ListProfileSuggestionsResponse> {
        private List<ProfileSuggestion> profileSuggestions;

        public ListProfileSuggestionsResponseBuilder profileSuggestions(final List<ProfileSuggestion> profileSuggestions) {
            this.profileSuggestions = profileSuggestions;
            return this;
        }

        ListProfileSuggestionsResponseBuilder() {}

        @Override
        ListProfileSuggestionsResponse internalBuild() {
            final ListProfileSuggestionsResponse response = new ListProfileSuggestionsResponse();
            // Stores the caller's list reference as given, so later changes to that list show
            // through the built response.
            response.profileSuggestions = profileSuggestions;
            commonBuild(response);
            return response;
        }
    }
}
