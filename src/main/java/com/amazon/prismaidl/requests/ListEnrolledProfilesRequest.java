package com.amazon.prismaidl.requests;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The ListEnrolledProfilesRequest class is used to create a request instance with the builder pattern for passing as an argument to a prisma method
 * that lists the enrolled profiles.
 */
public class ListEnrolledProfilesRequest extends BaseRequest<ListEnrolledProfilesRequest> implements Parcelable {
    /* default construct is only package visible */
    ListEnrolledProfilesRequest() {
    }

    @Override
    public String toString() {
        return "ListEnrolledProfilesRequest{" +
                super.toString() +
                '}';
    }

    /**
     * Reads only base state, matching writeToParcel. A new field has to be added to both, in the
     * same position.
     */
    private ListEnrolledProfilesRequest(Parcel in) {
        super.readFromParcel(in, this);
    }

    /**
     * Writes nothing beyond the base state, so the constructor above must read nothing more.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this static field by the name CREATOR when unparceling.
     */
    public static final Creator<ListEnrolledProfilesRequest> CREATOR = new Creator<ListEnrolledProfilesRequest>() {
        @Override
        public ListEnrolledProfilesRequest createFromParcel(Parcel in) {
            return new ListEnrolledProfilesRequest(in);
        }

        @Override
        public ListEnrolledProfilesRequest[] newArray(int size) {
            return new ListEnrolledProfilesRequest[size];
        }
    };

    /**
     * Retrieves the ListEnrolledProfilesRequestBuilder
     *
     * @return the ListEnrolledProfilesRequestBuilder
     */
    public static ListEnrolledProfilesRequestBuilder builder() {
        return new ListEnrolledProfilesRequestBuilder();
    }

    /**
     * The ListEnrolledProfilesRequestBuilder generates a ListEnrolledProfilesRequest.
     */
    public static class ListEnrolledProfilesRequestBuilder extends BaseRequestBuilder<ListEnrolledProfilesRequestBuilder, ListEnrolledProfilesRequest> {

        /* build constructor is package visible, to disable arbitrary
         * construction of builder objects */
        ListEnrolledProfilesRequestBuilder() {
        }

        /**
         * With no fields to copy, the request carries only what commonBuild sets.
         */
        @Override
        ListEnrolledProfilesRequest internalBuild() {
            ListEnrolledProfilesRequest request = new ListEnrolledProfilesRequest();
            commonBuild(request);
            return request;
        }
    }
}
