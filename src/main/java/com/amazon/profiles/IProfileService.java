package com.amazon.profiles;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

/**
 * IProfileService interface definition.
 *
 * This service defines the contract for interacting with the Profile Service through IPC. Currently, the Profile
 * Service only supports getting the active profile.
 */
public interface IProfileService extends IInterface {

    /**
     * Stub implementation for the IProfileService.
     */
    public abstract class Stub extends Binder implements IProfileService {

        /**
         * The only transaction defined for the service, for getting the active profile.
         */
        static final int TRANSACTION_getActiveProfile = IBinder.FIRST_CALL_TRANSACTION + 0;

        /**
         * The descriptor for the IProfileService.
         */
        private static final String DESCRIPTOR = "com.amazon.profiles.IProfileService";

        /**
         * Create a default instance of the IProfileService.Stub.
         */
        public Stub() {
            // Registers this object as the local implementation for the descriptor
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder to the IProfileService.
         *
         * Allows you to treat the remote object as a local Java interface. Typically used by clients of the service.
         *
         * @param obj A reference to the remote object that needs to be cast to an IProfileService.
         * @return null if obj was null, the local implementation if there is one, otherwise an
         * IProfileService.Stub.Proxy.
         */
        public static IProfileService asInterface(IBinder obj) {
            // A null binder yields null rather than a proxy.
            if (obj == null) {
                return null;
            }
            // In the same process the binder is the Stub itself, registered by attachInterface, so
            // calls skip parceling.
            IInterface iInterface = obj.queryLocalInterface(DESCRIPTOR);
            if ((iInterface != null) && (iInterface instanceof IProfileService)) {
                return (IProfileService) iInterface;
            }
            // Remote binder: every call is marshalled by Proxy and arrives in onTransact of the
            // service process.
            return new Proxy(obj);
        }

        /**
         * Cast this Stub object into an IBinder.
         *
         * @return This IProfileService.Stub as a binder.
         */
        @Override
        public IBinder asBinder() {
            return this;
        }

        /**
         * Reads parameters and writes results to the service interface.
         *
         * There is only one transaction available with this service - Stub.TRANSACTION_getActiveProfile.
         */
        @Override
        public boolean onTransact(int code,
                                  Parcel data,
                                  Parcel reply,
                                  int flags) throws RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION:
                    // Answers with the descriptor so a caller can check which interface the binder
                    // implements.
                    reply.writeString(DESCRIPTOR);
                    return true;
                case TRANSACTION_getActiveProfile:
                    // Must be read first, matching writeInterfaceToken in Proxy; a parcel with
                    // another token is rejected.
                    data.enforceInterface(DESCRIPTOR);
                    // The boolean travels as an int; any nonzero value means true.
                    boolean syncMyDevice = (0 != data.readInt());
                    Bundle bundle = this.getActiveProfile(syncMyDevice);
                    // Reply layout must mirror Proxy.getActiveProfile: exception header, then a
                    // flag of 1 or 0, then the Bundle only when the flag is 1.
                    reply.writeNoException();
                    if (bundle != null) {
                        reply.writeInt(1);
                        bundle.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                default:
                    // Unknown codes fall to Binder, which handles the system transactions and
                    // returns false for the rest.
                    return super.onTransact(code, data, reply, flags);
            }
        }

        /**
         * Implementation of a proxy class with a binder for the client of the service.
         */
        static class Proxy implements IProfileService {

            /**
             * The backing binder for the service this proxy is attached to.
             */
            private IBinder mRemote;

            /**
             * Create an instance of a proxy attached to a specific IBinder.
             *
             * @param obj The backing binder for the service.
             */
            Proxy(IBinder obj) {
                mRemote = obj;
            }

            /**
             * Get the backing binder for the service.
             *
             * @return The backing binder for the service.
             */
            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            /**
             * Get the descriptor for this proxy.
             *
             * @return The descriptor for the IProfileService.
             */
            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            /**
             * Send the 'getActiveProfile' transaction to the Profile Service.
             *
             * @param syncMyDevice True if sync my device is to be performed as a part of this request.
             *
             * @return The Bundle returned by the Profile Service that describes the active profile.
             */
            @Override
            public Bundle getActiveProfile(boolean syncMyDevice) throws RemoteException {
                Bundle rval = null;

                // Pooled parcels; both are recycled in the finally block even when transact or
                // readException throws.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(syncMyDevice ? 1 : 0);
                    // Flags 0 makes this a blocking call that waits for the reply.
                    mRemote.transact(Stub.TRANSACTION_getActiveProfile, data, reply, 0);
                    // Rethrows here any exception the service wrote instead of writeNoException.
                    reply.readException();
                    // A 0 flag means the service returned null, and rval stays null.
                    if (0 != reply.readInt()) {
                        rval = Bundle.CREATOR.createFromParcel(reply);
                    }
                } finally {
                    // The Bundle has already been read out, so the parcels can go back to the
                    // pool.
                    reply.recycle();
                    data.recycle();
                }
                return rval;
            }
        }
    }

    /**
     * Send the transaction to fetch the active profile from the Profile Service.
     *
     * @param syncMyDevice True if sync my device is to be performed as a part of this request.
     *
     * @return The Bundle returned by the Profile Service that describes the active profile.
     */
    Bundle getActiveProfile(boolean syncMyDevice) throws RemoteException;
}
