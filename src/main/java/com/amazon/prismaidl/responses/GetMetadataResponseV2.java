/*
 * Reports a batch metadata lookup: the members whose metadata was fetched and the members left
 * unprocessed, plus the shared response fields. The builder stores both list references, and
 * internalBuild copies them into a new response before commonBuild fills the shared fields, so the
 * response shares the caller's lists rather than copies of them. On a Parcel the shared fields
 * come first, then the fetched list, then the unprocessed list, and the Parcel constructor reads
 * them back in exactly that order.
 */
package com.amazon.prismaidl.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.amazon.prismaidl.data.GetMetadataSuccessMember;
import com.amazon.prismaidl.data.GetMetadataUnprocessedMember;

import java.util.List;
import java.util.Objects;

/**
 * Get metadata response
 */
public class GetMetadataResponseV2 extends BaseResponse<GetMetadataResponseV2> implements Parcelable {
    /**
     * Metadata that was fetched
     */
    List<GetMetadataSuccessMember> metadata;
    /**
     * Unprocessed members
     */
    List<GetMetadataUnprocessedMember> unprocessedMembers;

    public static class GetMetadataResponseV2Builder extends BaseResponseBuilder<GetMetadataResponseV2Builder, GetMetadataResponseV2> {
        List<GetMetadataSuccessMember> metadata;
        List<GetMetadataUnprocessedMember> unprocessedMembers;

        /**
         * Either list may be left unset; it then stays null in the built response.
         */
        public GetMetadataResponseV2Builder metadata(List<GetMetadataSuccessMember> metadata) {
            this.metadata = metadata;
            return this;
        }

        public GetMetadataResponseV2Builder unprocessedMembers(List<GetMetadataUnprocessedMember> unprocessedMembers) {
            this.unprocessedMembers = unprocessedMembers;
            return this;
        }

        GetMetadataResponseV2Builder() {}

        @Override
        GetMetadataResponseV2 internalBuild() {
            GetMetadataResponseV2 out = new GetMetadataResponseV2();
            out.metadata = metadata;
            out.unprocessedMembers = unprocessedMembers;
            this.commonBuild(out);
            return out;
        }
    }

    public List<GetMetadataSuccessMember> getMetadata() {
        return metadata;
    }

    public List<GetMetadataUnprocessedMember> getUnprocessedMembers() {
        return unprocessedMembers;
    }

    @Override
    public String toString() {
        return "GetMetadataResponseV2{" +
                "metadata=" + metadata +
                "unprocessedMembers=" + unprocessedMembers +
                "} " + super.toString();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;
        GetMetadataResponseV2 that = (GetMetadataResponseV2) o;
        // Lists compare element by element in order, so the same members in another order make two
        // responses unequal.
        return Objects.equals(this.metadata, that.metadata) &&
                Objects.equals(unprocessedMembers, that.unprocessedMembers);
    }

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), metadata, unprocessedMembers);
    }

    /**
     * Create the response without data.
     * Reachable via builder
     */
    GetMetadataResponseV2() {}

    public static final Creator<GetMetadataResponseV2> CREATOR = new Creator<GetMetadataResponseV2>() {
        public final GetMetadataResponseV2 createFromParcel(Parcel in) {
            return new GetMetadataResponseV2(in);
        }

        public final GetMetadataResponseV2[] newArray(int size) {
            return new GetMetadataResponseV2[size];
        }
    };

    protected GetMetadataResponseV2(Parcel in) {
        readFromParcel(in, this);
        // createTypedArrayList returns null when writeTypedList wrote a null list as size -1, so
        // null lists stay null, and an empty list comes back as an empty ArrayList. The two list
        // reads must keep the order of the two writes, since the parcel holds no field names.
        metadata = in.createTypedArrayList(GetMetadataSuccessMember.CREATOR);
        this.unprocessedMembers = in.createTypedArrayList(GetMetadataUnprocessedMember.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // For example, two fetched members and none unprocessed are written as the size 2 and each
        // member in turn, then the size 0.
        dest.writeTypedList(metadata);
        dest.writeTypedList(unprocessedMembers);
    }

    public static GetMetadataResponseV2Builder builder() {
        return new GetMetadataResponseV2Builder();
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
