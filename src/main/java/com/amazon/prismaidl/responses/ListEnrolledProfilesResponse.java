/*
 * Returns the enrolled profiles as a list together with the shared response fields. builder()
 * hands out a builder whose enrolledProfiles setter and inherited setters collect values.
 * internalBuild stores the list reference in a new response, then commonBuild copies context,
 * program name, exception and custom attributes. The parceled form is the shared fields followed
 * by the list written with writeTypedList, and the Parcel constructor reads them in the same
 * order.
 */
package com.amazon.prismaidl.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.amazon.prismaidl.data.EnrolledProfile;

import java.util.List;
import java.util.Objects;

/**
 * List enrolled profiles response
 */
public class ListEnrolledProfilesResponse extends BaseResponse<ListEnrolledProfilesResponse> implements Parcelable {
    /**
     * Enrolled profiles
     */
    private List<EnrolledProfile> enrolledProfiles;

    public static class ListEnrolledProfilesResponseBuilder extends BaseResponseBuilder<ListEnrolledProfilesResponseBuilder, ListEnrolledProfilesResponse> {
        private List<EnrolledProfile> enrolledProfiles;

        public ListEnrolledProfilesResponseBuilder enrolledProfiles(List<EnrolledProfile> enrolledProfiles) {
            this.enrolledProfiles = enrolledProfiles;
            return this;
        }

        ListEnrolledProfilesResponseBuilder() {}

        @Override
        ListEnrolledProfilesResponse internalBuild() {
            ListEnrolledProfilesResponse out = new ListEnrolledProfilesResponse();
            out.enrolledProfiles = enrolledProfiles;
            this.commonBuild(out);
            return out;
        }
    }

    public List<EnrolledProfile> getEnrolledProfiles() {
        return enrolledProfiles;
    }

    ListEnrolledProfilesResponse() {}

    private ListEnrolledProfilesResponse(Parcel in) {
        // After a round trip, customAttributes is a HashMap, empty when none were written, even if
        // the sender's map was null; the list is null only if the sender's was.
        super.readFromParcel(in, this);
        enrolledProfiles = in.createTypedArrayList(EnrolledProfile.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Each element is written after a marker int, so null entries in the list come back as
        // null.
        dest.writeTypedList(enrolledProfiles);
    }

    public static final Creator<ListEnrolledProfilesResponse> CREATOR
            = new Creator<ListEnrolledProfilesResponse>() {
        public final ListEnrolledProfilesResponse createFromParcel(Parcel in) {return new ListEnrolledProfilesResponse(in);}
        public final ListEnrolledProfilesResponse[] newArray(int size) {return new ListEnrolledProfilesResponse[size];}
    };

    public static ListEnrolledProfilesResponseBuilder builder() {return new ListEnrolledProfilesResponseBuilder();}

    @Override
    public String toString() {
        return "ListEnrolledProfilesResponse{" +
                "enrolledProfiles=" + enrolledProfiles +
                "} " + super.toString();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;
        ListEnrolledProfilesResponse that = (ListEnrolledProfilesResponse) o;
        return Objects.equals(enrolledProfiles, that.enrolledProfiles);
    }

    @Override
    public int hashCode() {
        // Combines the shared-field hash with the list's hash, which depends on element order just
        // as List.equals does.
        return Objects.hash(super.hashCode(), enrolledProfiles);
    }

    @Override
    public int describeContents() {
        // Zero, because no file descriptors are written.
        return 0;
    }
}
