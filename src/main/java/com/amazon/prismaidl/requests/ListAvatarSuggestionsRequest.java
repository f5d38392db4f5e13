package com.amazon.prismaidl.requests;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

/**
 * The ListAvatarSuggestionsRequest class is used to create a request instance with the builder pattern for passing as an argument to a prisma method
 * that returns suggested avatars.
 */
public class ListAvatarSuggestionsRequest extends BaseRequest<ListAvatarSuggestionsRequest> implements Parcelable {

    /**
     * Stored as given by the builder; this class does not check it.
     */
    private AvatarSuggestionFilter suggestionFilter;


    ListAvatarSuggestionsRequest() {
    }

    public AvatarSuggestionFilter getSuggestionFilter() {
        return suggestionFilter;
    }

    @Override
    public String toString() {
        return "ListAvatarSuggestionsRequest{" +
                super.toString() +
                ", suggestionFilter=" + suggestionFilter +
                '}';
    }

    /**
     * The base state must match before the filters are compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ListAvatarSuggestionsRequest)) return false;
        if (!super.equals(o)) return false;
        ListAvatarSuggestionsRequest that = (ListAvatarSuggestionsRequest) o;
        return Objects.equals(suggestionFilter, that.suggestionFilter);
    }

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), suggestionFilter);
    }

    /**
     * Base state is read first, then the filter, the same order writeToParcel uses.
     */
    private ListAvatarSuggestionsRequest(Parcel in) {
        super.readFromParcel(in, this);
        // readValue reads the type tag that writeValue wrote and resolves the class through
        // AvatarSuggestionFilter's class loader. A null written comes back as null.
        suggestionFilter = (AvatarSuggestionFilter) in.readValue(AvatarSuggestionFilter.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // writeValue stores a type tag before the value and throws at runtime if the value's type
        // is not one Parcel can marshal.
        dest.writeValue(suggestionFilter);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this static field by the name CREATOR when unparceling.
     */
    public static final Creator<ListAvatarSuggestionsRequest> CREATOR = new Creator<ListAvatarSuggestionsRequest>() {
        @Override
        public ListAvatarSuggestionsRequest createFromParcel(Parcel in) {
            return new ListAvatarSuggestionsRequest(in);
        }

        @Override
        public ListAvatarSuggestionsRequest[] newArray(int size) {
            return new ListAvatarSuggestionsRequest[size];
        }
    };


    /**
     * Retrieves the ListAvatarSuggestionsRequestBuilder
     *
     * @return the ListAvatarSuggestionsRequestBuilder
     */
    public static ListAvatarSuggestionsRequestBuilder builder() {
        return new ListAvatarSuggestionsRequestBuilder();
    }

    /**
     * The ListAvatarSuggestionsRequestBuilder generates a ListAvatarSuggestionsRequest.
     */
    public static class ListAvatarSuggestionsRequestBuilder extends BaseRequestBuilder<ListAvatarSuggestionsRequestBuilder, ListAvatarSuggestionsRequest> {

        private AvatarSuggestionFilter suggestionFilter;

        /**
         * Sets filter for the requested suggestions.
         *
         * @param suggestionFilter the filter for the suggestions avatar
         * @return this
         */
        public ListAvatarSuggestionsRequestBuilder suggestionsTypes(AvatarSuggestionFilter suggestionFilter) {
            this.suggestionFilter = suggestionFilter;
            return this;
        }

        /* build constructor is package visible, to disable arbitrary
         * construction of builder objects */
        ListAvatarSuggestionsRequestBuilder() {
        }

        /**
         * Here commonBuild fills the base fields first, then the filter is copied.
         */
        @Override
        ListAvatarSuggestionsRequest internalBuild() {
            ListAvatarSuggestionsRequest request = new ListAvatarSuggestionsRequest();
            commonBuild(request);
            request.suggestionFilter = this.suggestionFilter;
            return request;
        }

    }

}
