/*
 * Requests profile suggestions filtered by a list of AbstractProfile.Type values, on top of the
 * fields BaseRequest holds. The builder stores the list, and internalBuild places it on a new
 * request after the inherited commonBuild step. Over a Parcel the base fields go first, then a
 * one-byte marker telling whether a list follows, then the list itself. The Parcel constructor
 * reads them back in that order. The marker keeps a null list apart from an empty one across the
 * trip.
 */
package com.amazon.prismaidl.requests;

import android.os.Parcel;
import android.os.Parcelable;

import com.amazon.prismaidl.data.AbstractProfile;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * The ListProfileSuggestionsRequest class is used to create a request instance with the builder pattern for passing as an argument to a prisma method
 * that returns suggested profiles.
 */
public class ListProfileSuggestionsRequest extends BaseRequest<ListProfileSuggestionsRequest> implements Parcelable {

    /**
     * Null and empty are distinct states here, and each one survives parceling unchanged.
     */
    private List<AbstractProfile.Type> suggestionsTypes;

    /* default construct is only package visible */
    ListProfileSuggestionsRequest() {
    }

    /**
     * Retrieves the suggestionsTypes.
     *
     * @return the suggestionsTypes.
     */
    public List<AbstractProfile.Type> getSuggestionsTypes() {
        return suggestionsTypes;
    }

    @Override
    public String toString() {
        return "ListProfileSuggestionsRequest{" +
                super.toString() +
                ", suggestionsTypes=" + suggestionsTypes +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The exact class check means an instance of a subclass is never equal to an instance of
        // this class.
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;
        ListProfileSuggestionsRequest that = (ListProfileSuggestionsRequest) o;
        return Objects.equals(suggestionsTypes, that.suggestionsTypes);
    }

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), suggestionsTypes);
    }

    private ListProfileSuggestionsRequest(Parcel in) {
        super.readFromParcel(in, this);
        // A marker of 1 means a list was written, so a new ArrayList is filled from the Parcel;
        // any other value leaves the field null. For example, an empty list is written as marker 1
        // plus an empty list and comes back as an empty ArrayList, while null is written as marker
        // 0 and comes back as null.
        if (in.readByte() == 1) {
            suggestionsTypes = new ArrayList<>();
            in.readList(suggestionsTypes, AbstractProfile.Type.class.getClassLoader());
        } else {
            suggestionsTypes = null;
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        if (suggestionsTypes == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            // The list is written only after the marker, matching the read side, which checks that
            // byte before reading any list.
            dest.writeList(suggestionsTypes);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ListProfileSuggestionsRequest> CREATOR = new Creator<ListProfileSuggestionsRequest>() {
        @Override
        public ListProfileSuggestionsRequest createFromParcel(Parcel in) {
            return new ListProfileSuggestionsRequest(in);
        }

        @Override
        public ListProfileSuggestionsRequest[] newArray(int size) {
            return new ListProfileSuggestionsRequest[size];
        }
    };

    /**
     * Retrieves the ListProfileSuggestionsRequestBuilder
     *
     * @return the ListProfileSuggestionsRequestBuilder
     */
    public static ListProfileSuggestionsRequestBuilder builder() {
        return new ListProfileSuggestionsRequestBuilder();
    }

    /**
     * The ListProfileSuggestionsRequestBuilder generates a ListProfileSuggestionsRequest.
     */
    public static class ListProfileSuggestionsRequestBuilder extends BaseRequestBuilder<ListProfileSuggestionsRequestBuilder, ListProfileSuggestionsRequest> {

        private List<AbstractProfile.Type> suggestionsTypes;

        /**
         * Sets the suggestionsTypes.
         *
         * @param suggestionsTypes the suggestion types.
         * @return this
         */
        @SuppressWarnings("WeakerAccess")
        public ListProfileSuggestionsRequestBuilder suggestionsTypes(List<AbstractProfile.Type> suggestionsTypes) {
            this.suggestionsTypes = suggestionsTypes;
            return this;
        }

        /* build constructor is package visible, to disable arbitrary
         * construction of builder objects */
        ListProfileSuggestionsRequestBuilder() {
        }

        @Override
        ListProfileSuggestionsRequest internalBuild() {
            ListProfileSuggestionsRequest request = new ListProfileSuggestionsRequest();
            commonBuild(request);
            // The list reference is handed over without a copy, so the builder and the request
            // share it.
            request.suggestionsTypes = this.suggestionsTypes;
            return request;
        }
    }
}
