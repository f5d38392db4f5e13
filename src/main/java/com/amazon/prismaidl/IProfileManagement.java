/*
 * Defines the profile-management calls a client makes to the PRISM service and carries them over
 * Binder. A client turns the service's IBinder into an IProfileManagement with Stub.asInterface.
 * Across processes that gives a Proxy, whose methods all go through call: it writes the interface
 * token and a flag-prefixed request, runs the transaction and reads the flag-prefixed response. On
 * the service side a Stub subclass implements the eleven methods, and onTransact maps each
 * transaction code back to its method through readRequest. Both ends must agree on the codes, the
 * descriptor and this parcel layout.
 */
package com.amazon.prismaidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import com.amazon.prismaidl.requests.GetProfileRequest;
import com.amazon.prismaidl.requests.ListEnrolledProfilesRequest;
import com.amazon.prismaidl.requests.ListProfileSuggestionsRequest;
import com.amazon.prismaidl.requests.ListAvatarSuggestionsRequest;
import com.amazon.prismaidl.requests.CreateProfileRequest;
import com.amazon.prismaidl.requests.EnrollProfileRequest;
import com.amazon.prismaidl.requests.UpdateAndEnrollProfileRequest;
import com.amazon.prismaidl.requests.UpdateProfileRequest;
import com.amazon.prismaidl.requests.UnenrollProfileRequest;
import com.amazon.prismaidl.requests.GetMetadataRequestV2;
import com.amazon.prismaidl.requests.PutMetadataRequestV2;
import com.amazon.prismaidl.responses.GetProfileResponse;
import com.amazon.prismaidl.responses.ListEnrolledProfilesResponse;
import com.amazon.prismaidl.responses.ListProfileSuggestionsResponse;
import com.amazon.prismaidl.responses.ListAvatarSuggestionsResponse;
import com.amazon.prismaidl.responses.CreateProfileResponse;
import com.amazon.prismaidl.responses.EnrollProfileResponse;
import com.amazon.prismaidl.responses.UpdateAndEnrollProfileResponse;
import com.amazon.prismaidl.responses.UpdateProfileResponse;
import com.amazon.prismaidl.responses.UnenrollProfileResponse;
import com.amazon.prismaidl.responses.GetMetadataResponseV2;
import com.amazon.prismaidl.responses.PutMetadataResponseV2;

/**
 * IProfileManagement interface definition.
 *
 * The contract of the PRISM service through IPC: one call per profile operation, each taking a
 * Parcelable request and returning a Parcelable response (null when the service could not answer).
 * Errors of an operation travel inside the response, not as exceptions.
 */
public interface IProfileManagement extends IInterface {

    /**
     * Stub implementation for the IProfileManagement.
     */
    public abstract class Stub extends Binder implements IProfileManagement {

        /**
         * Codes are offsets from FIRST_CALL_TRANSACTION; onTransact dispatches on them and Proxy
         * sends them, so a client and a service that numbered them differently would run the wrong
         * method, e.g. offset 4 always means createProfile.
         */
        static final int TRANSACTION_getProfile = IBinder.FIRST_CALL_TRANSACTION + 0;
        static final int TRANSACTION_listEnrolledProfiles = IBinder.FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION_listProfileSuggestions = IBinder.FIRST_CALL_TRANSACTION + 2;
        static final int TRANSACTION_listAvatarSuggestions = IBinder.FIRST_CALL_TRANSACTION + 3;
        static final int TRANSACTION_createProfile = IBinder.FIRST_CALL_TRANSACTION + 4;
        static final int TRANSACTION_enrollProfile = IBinder.FIRST_CALL_TRANSACTION + 5;
        static final int TRANSACTION_updateAndEnrollProfile = IBinder.FIRST_CALL_TRANSACTION + 6;
        static final int TRANSACTION_updateProfile = IBinder.FIRST_CALL_TRANSACTION + 7;
        static final int TRANSACTION_unenrollProfile = IBinder.FIRST_CALL_TRANSACTION + 8;
        static final int TRANSACTION_getMetadata = IBinder.FIRST_CALL_TRANSACTION + 9;
        /**
         * A new call would take the next free offset, 11, so codes 0 to 10 keep their meaning.
         */
        static final int TRANSACTION_putMetadata = IBinder.FIRST_CALL_TRANSACTION + 10;

        /**
         * The descriptor for the IProfileManagement.
         */
        private static final String DESCRIPTOR = "com.amazon.prismaidl.IProfileManagement";

        /**
         * Create a default instance of the IProfileManagement.Stub.
         */
        public Stub() {
            // Registers this object as the local implementation for the descriptor
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder to the IProfileManagement.
         *
         * @param obj A reference to the remote object that needs to be cast to an IProfileManagement.
         * @return null if obj was null, the local implementation if there is one, otherwise an
         * IProfileManagement.Stub.Proxy.
         */
        public static IProfileManagement asInterface(IBinder obj) {
            // A null binder yields null, so callers must check the result; a Proxy wrapping null
            // would throw on its first call.
            if (obj == null) {
                return null;
            }
            // In the same process the binder is the Stub itself, so calls skip parceling.
            IInterface iInterface = obj.queryLocalInterface(DESCRIPTOR);
            // Only a local object that really implements this interface is returned directly; its
            // methods then run on the caller's thread with the caller's own request objects, not
            // parceled copies.
            if ((iInterface != null) && (iInterface instanceof IProfileManagement)) {
                return (IProfileManagement) iInterface;
            }
            // Otherwise each call must be parceled and sent through the binder by a Proxy.
            return new Proxy(obj);
        }

        /**
         * Cast this Stub object into an IBinder.
         *
         * @return This IProfileManagement.Stub as a binder.
         */
        @Override
        public IBinder asBinder() {
            // The Stub is itself the Binder, so the object handed out here is the one whose
            // onTransact receives the calls.
            return this;
        }

        /**
         * Reads the request, calls the implementation and writes the response. Every transaction
         * has the same layout: interface token, then a flag of 1 or 0 followed by the request only
         * when the flag is 1; the reply is the exception header, then the same flag and response.
         */
        @Override
        public boolean onTransact(int code,
                                  Parcel data,
                                  Parcel reply,
                                  int flags) throws RemoteException {
            // Set by exactly one call branch of the switch; the branches that return early never
            // reach the reply writing below.
            final Parcelable result;
            switch (code) {
                // The framework's descriptor query is answered with DESCRIPTOR alone, without the
                // exception header and flag the calls write.
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                // Each call case reads its own request type with the matching CREATOR and runs the
                // subclass's implementation with it, null included.
                case TRANSACTION_getProfile:
                    result = this.getProfile(readRequest(data, GetProfileRequest.CREATOR));
                    break;
                case TRANSACTION_listEnrolledProfiles:
                    result = this.listEnrolledProfiles(readRequest(data, ListEnrolledProfilesRequest.CREATOR));
                    break;
                case TRANSACTION_listProfileSuggestions:
                    result = this.listProfileSuggestions(readRequest(data, ListProfileSuggestionsRequest.CREATOR));
                    break;
                case TRANSACTION_listAvatarSuggestions:
                    result = this.listAvatarSuggestions(readRequest(data, ListAvatarSuggestionsRequest.CREATOR));
                    break;
                case TRANSACTION_createProfile:
                    result = this.createProfile(readRequest(data, CreateProfileRequest.CREATOR));
                    break;
                case TRANSACTION_enrollProfile:
                    result = this.enrollProfile(readRequest(data, EnrollProfileRequest.CREATOR));
                    break;
                case TRANSACTION_updateAndEnrollProfile:
                    result = this.updateAndEnrollProfile(readRequest(data, UpdateAndEnrollProfileRequest.CREATOR));
                    break;
                case TRANSACTION_updateProfile:
                    result = this.updateProfile(readRequest(data, UpdateProfileRequest.CREATOR));
                    break;
                case TRANSACTION_unenrollProfile:
                    result = this.unenrollProfile(readRequest(data, UnenrollProfileRequest.CREATOR));
                    break;
                case TRANSACTION_getMetadata:
                    result = this.getMetadata(readRequest(data, GetMetadataRequestV2.CREATOR));
                    break;
                case TRANSACTION_putMetadata:
                    result = this.putMetadata(readRequest(data, PutMetadataRequestV2.CREATOR));
                    break;
                // Codes this interface does not define go to Binder.onTransact, which handles the
                // framework's own transactions and reports the rest as not handled.
                default:
                    return super.onTransact(code, data, reply, flags);
            }
            // Reply layout must mirror Proxy.call.
            reply.writeNoException();
            // Example: a getProfile that returns null replies with the header then the int 0, and
            // Proxy.call reads the header, sees 0 and returns null without calling
            // GetProfileResponse.CREATOR.
            if (result != null) {
                reply.writeInt(1);
                // PARCELABLE_WRITE_RETURN_VALUE marks the object as being written as a return
                // value, which lets a Parcelable release resources once written.
                result.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
            } else {
                reply.writeInt(0);
            }
            // Returning true tells Binder the code was handled and the reply is to be sent back.
            return true;
        }

        /**
         * Checks the interface token, which must come first as written by Proxy.call, then reads
         * the request.
         */
        private static <T> T readRequest(Parcel data, Parcelable.Creator<T> creator) {
            // enforceInterface throws a SecurityException when the token is not DESCRIPTOR, so a
            // parcel written for another interface is rejected before any request field is read.
            data.enforceInterface(DESCRIPTOR);
            return readTyped(data, creator);
        }

        /**
         * Reads a flag-prefixed Parcelable as aidl-generated code does: 0 means null.
         */
        private static <T> T readTyped(Parcel parcel, Parcelable.Creator<T> creator) {
            // Reads exactly one int, then the object's fields only when that int is nonzero; any
            // nonzero value counts as present, not only 1. The same helper reads requests in
            // onTransact and responses in Proxy.call, so both directions share one flag
            // convention.
            return (0 != parcel.readInt()) ? creator.createFromParcel(parcel) : null;
        }

        /**
         * Implementation of a proxy class with a binder for the client of the service.
         */
        static class Proxy implements IProfileManagement {

            /**
             * The backing binder for the service this proxy is attached to.
             */
            private IBinder mRemote;

            /**
             * Keeps the remote binder that every call below sends through.
             */
            Proxy(IBinder obj) {
                mRemote = obj;
            }

            @Override
            public IBinder asBinder() {
                // Returns the wrapped remote binder rather than the Proxy, so it is the same
                // object asInterface was given.
                return mRemote;
            }

            /**
             * Gives the descriptor this Proxy writes as the interface token on every call.
             */
            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            /**
             * Each method here pairs one transaction code with the CREATOR of the matching
             * response type; a mismatched pair would parse one response type as another.
             */
            @Override
            public GetProfileResponse getProfile(GetProfileRequest getProfileRequest) throws RemoteException {
                return call(Stub.TRANSACTION_getProfile, getProfileRequest, GetProfileResponse.CREATOR);
            }

            @Override
            public ListEnrolledProfilesResponse listEnrolledProfiles(ListEnrolledProfilesRequest listEnrolledProfilesRequest) throws RemoteException {
                return call(Stub.TRANSACTION_listEnrolledProfiles, listEnrolledProfilesRequest, ListEnrolledProfilesResponse.CREATOR);
            }

            @Override
            public ListProfileSuggestionsResponse listProfileSuggestions(ListProfileSuggestionsRequest listProfileSuggestionsRequest) throws RemoteException {
                return call(Stub.TRANSACTION_listProfileSuggestions, listProfileSuggestionsRequest, ListProfileSuggestionsResponse.CREATOR);
            }

            @Override
            public ListAvatarSuggestionsResponse listAvatarSuggestions(ListAvatarSuggestionsRequest listAvatarSuggestionsRequest) throws RemoteException {
                return call(Stub.TRANSACTION_listAvatarSuggestions, listAvatarSuggestionsRequest, ListAvatarSuggestionsResponse.CREATOR);
            }

            @Override
            public CreateProfileResponse createProfile(CreateProfileRequest createProfileRequest) throws RemoteException {
                return call(Stub.TRANSACTION_createProfile, createProfileRequest, CreateProfileResponse.CREATOR);
            }

            @Override
            public EnrollProfileResponse enrollProfile(EnrollProfileRequest enrollProfileRequest) throws RemoteException {
                return call(Stub.TRANSACTION_enrollProfile, enrollProfileRequest, EnrollProfileResponse.CREATOR);
            }

            @Override
            public UpdateAndEnrollProfileResponse updateAndEnrollProfile(UpdateAndEnrollProfileRequest updateAndEnrollProfileRequest) throws RemoteException {
                return call(Stub.TRANSACTION_updateAndEnrollProfile, updateAndEnrollProfileRequest, UpdateAndEnrollProfileResponse.CREATOR);
            }

            @Override
            public UpdateProfileResponse updateProfile(UpdateProfileRequest updateProfileRequest) throws RemoteException {
                return call(Stub.TRANSACTION_updateProfile, updateProfileRequest, UpdateProfileResponse.CREATOR);
            }

            @Override
            public UnenrollProfileResponse unenrollProfile(UnenrollProfileRequest unenrollProfileRequest) throws RemoteException {
                return call(Stub.TRANSACTION_unenrollProfile, unenrollProfileRequest, UnenrollProfileResponse.CREATOR);
            }

            @Override
            public GetMetadataResponseV2 getMetadata(GetMetadataRequestV2 getMetadataRequestV2) throws RemoteException {
                return call(Stub.TRANSACTION_getMetadata, getMetadataRequestV2, GetMetadataResponseV2.CREATOR);
            }

            @Override
            public PutMetadataResponseV2 putMetadata(PutMetadataRequestV2 putMetadataRequestV2) throws RemoteException {
                return call(Stub.TRANSACTION_putMetadata, putMetadataRequestV2, PutMetadataResponseV2.CREATOR);
            }

            /**
             * Sends one transaction and reads its response; the layout is described at
             * Stub.onTransact.
             */
            private <T> T call(int code, Parcelable request, Parcelable.Creator<T> creator)
                    throws RemoteException {
                // Both parcels come from the shared pool and are recycled in finally, on success
                // and on any exception, so neither may be used after this method returns.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    // The token must come first, since the Stub's enforceInterface reads it before
                    // the flag.
                    data.writeInterfaceToken(DESCRIPTOR);
                    // A null request is sent as flag 0 alone, and the Stub then hands null to the
                    // service method.
                    if (request != null) {
                        data.writeInt(1);
                        // Flags are 0 here because a request is an argument, not a return value as
                        // on the reply side.
                        request.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    // Flags 0 make this a blocking call: the thread waits until the service's
                    // onTransact has written the reply.
                    mRemote.transact(code, data, reply, 0);
                    // readException rethrows an exception written into the reply header, and
                    // otherwise moves past that header so the flag is read next.
                    reply.readException();
                    // Example: a reply of header, 1, fields returns a new response built by
                    // creator; header, 0 returns null.
                    return readTyped(reply, creator);
                } finally {
                    // The reply is recycled first, then the request; the returned object has
                    // already been read out of the reply by this point.
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }

    /**
     * Every Stub subclass implements these and every Proxy forwards them; their order matches
     * offsets 0 to 10, but only the constants fix the codes.
     */
    GetProfileResponse getProfile(GetProfileRequest getProfileRequest) throws RemoteException;

    ListEnrolledProfilesResponse listEnrolledProfiles(ListEnrolledProfilesRequest listEnrolledProfilesRequest) throws RemoteException;

    ListProfileSuggestionsResponse listProfileSuggestions(ListProfileSuggestionsRequest listProfileSuggestionsRequest) throws RemoteException;

    ListAvatarSuggestionsResponse listAvatarSuggestions(ListAvatarSuggestionsRequest listAvatarSuggestionsRequest) throws RemoteException;

    CreateProfileResponse createProfile(CreateProfileRequest createProfileRequest) throws RemoteException;

    EnrollProfileResponse enrollProfile(EnrollProfileRequest enrollProfileRequest) throws RemoteException;

    UpdateAndEnrollProfileResponse updateAndEnrollProfile(UpdateAndEnrollProfileRequest updateAndEnrollProfileRequest) throws RemoteException;

    UpdateProfileResponse updateProfile(UpdateProfileRequest updateProfileRequest) throws RemoteException;

    UnenrollProfileResponse unenrollProfile(UnenrollProfileRequest unenrollProfileRequest) throws RemoteException;

    GetMetadataResponseV2 getMetadata(GetMetadataRequestV2 getMetadataRequestV2) throws RemoteException;

    /**
     * putMetadata pairs with offset 10, the highest code in use.
     */
    PutMetadataResponseV2 putMetadata(PutMetadataRequestV2 putMetadataRequestV2) throws RemoteException;
}
