/*
 * Holds a list of PutMetadataUnprocessedMember entries alongside the base response fields and
 * carries them between processes as a Parcelable. The builder's internalBuild copies the list
 * reference onto a fresh instance and then calls commonBuild. CREATOR instead goes through the
 * protected Parcel constructor. Parcel reading and writing share one order, base fields then the
 * list, and the two must stay aligned.
 */
package com.amazon.prismaidl.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.amazon.prismaidl.data.PutMetadataUnprocessedMember;

import java.util.List;
import java.util.Objects;

import lombok.AccessLevel;
import lombok.NoArgsConstructor;

@NoArgsConstructor(access = AccessLevel.PACKAGE)
public class PutMetadataResponseV2 extends BaseResponse<PutMetadataResponseV2> implements Parcelable {
    /**
     * The field is package-private rather than private, so code in this package, including the
     * builder, can set it directly. Outside code reads it through the getter.
     */
    List<PutMetadataUnprocessedMember> unprocessedMembers;

    public List<PutMetadataUnprocessedMember> getUnprocessedMembers() {
        return unprocessedMembers;
    }

    @Override
    public String toString() {
        return "PutMetadataResponseV2{unprocessedMembers=" + unprocessedMembers + "} " + super.toString();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Requiring the exact class keeps equality symmetric, since a subclass instance never
        // compares equal. Base fields must match before the list is compared.
        if (o != null && getClass() == o.getClass()) {
            if (!super.equals(o)) {
                return false;
            }
            PutMetadataResponseV2 other = (PutMetadataResponseV2) o;
            return Objects.equals(unprocessedMembers, other.unprocessedMembers);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), unprocessedMembers);
    }

    /**
     * Protected, so a subclass can reuse the same read order. Base fields come first and the list
     * follows, and a list written as null is restored as null.
     */
    protected PutMetadataResponseV2(Parcel in) {
        super.readFromParcel(in, this);
        unprocessedMembers = in.createTypedArrayList(PutMetadataUnprocessedMember.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(unprocessedMembers);
    }

    public static PutMetadataResponseV2Builder builder() {
        return new PutMetadataResponseV2Builder();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<PutMetadataResponseV2> CREATOR = new Parcelable.Creator<PutMetadataResponseV2>() {
        @Override
        public final PutMetadataResponseV2 createFromParcel(Parcel in) {
            return new PutMetadataResponseV2(in);
        }

        @Override
        public final PutMetadataResponseV2[] newArray(int size) {
            return new PutMetadataResponseV2[size];
        }
    };

    public static class PutMetadataResponseV2Builder
            extends BaseResponseBuilder<PutMetadataResponseV2Builder, PutMetadataResponseV2> {
        /**
         * Stays null unless unprocessedMembers is called, and the built response then holds null
         * too.
         */
        List<PutMetadataUnprocessedMember> unprocessedMembers;

        PutMetadataResponseV2Builder() {}

        public PutMetadataResponseV2Builder unprocessedMembers(List<PutMetadataUnprocessedMember> unprocessedMembers) {
            this.unprocessedMembers = unprocessedMembers;
            return this;
        }

        @Override
        PutMetadataResponseV2 internalBuild() {
            PutMetadataResponseV2 response = new PutMetadataResponseV2();
            response.unprocessedMembers = unprocessedMembers;
            commonBuild(response);
            return response;
        }
    }
}
