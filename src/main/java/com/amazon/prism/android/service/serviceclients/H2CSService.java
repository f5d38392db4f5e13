package com.amazon.prism.android.service.serviceclients;

import com.amazon.alta.h2shared.aidl.getuser.UserResponse;
import com.amazon.alta.h2shared.models.AmazonUser;
import com.amazon.alta.h2shared.models.IH2Callback;
import com.amazon.householdclient.HouseholdManager;
import com.amazon.p11.spy.logging.Logg;
import com.amazon.prism.android.service.exceptions.H2CSGetUserException;

import io.reactivex.rxjava3.core.Observable;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * Service wrapper around {@link HouseholdManager} exposing its API in a more easy to read manner.
 */
public class H2CSService {
    private static final String TAG = H2CSService.class.getSimpleName();
    private HouseholdManager householdManager;

    // Time to wait for an H2CS callback.
    private static final int H2CS_API_TIMEOUT_IN_MS = 30000;

    public H2CSService(HouseholdManager householdManager) {
        this.householdManager = householdManager;
    }

    /**
     * wrapper around {@link HouseholdManager#getUser(String, IH2Callback.IUserCallback)}
     *
     * @param pfm Device pfm for now. But it can also used any customer for whom if we have authenticated to get double underscore access token from which its pfm can be derived
     * @return {@link AmazonUser}
     * @throws H2CSGetUserException              When H2CS layer throws exception
     * @throws ExecutionException                if the computation threw an exception
     * @throws InterruptedException              if the current thread was interrupted while waiting
     * @throws TimeoutException                  if the wait timed out
     */
    public AmazonUser getUser(String pfm) throws
            H2CSGetUserException,
            ExecutionException, InterruptedException,
            TimeoutException {
        try {
            // The Observable bridges the callback API into a Future. The callback emits exactly
            // one response and then completes, which is what lets toFuture resolve to that
            // response.
            Observable<UserResponse> h2cs_getUser_observable = Observable.create(emitter -> {
                householdManager.getUser(pfm, (IH2Callback.IUserCallback) response -> {
                    emitter.onNext(response);
                    emitter.onComplete();
                });
            });
            // The getUser call is only made once toFuture subscribes. This get then blocks the
            // calling thread for up to 30000 ms before throwing TimeoutException.
            UserResponse userResponse = h2cs_getUser_observable.toFuture().get(H2CS_API_TIMEOUT_IN_MS, TimeUnit.MILLISECONDS);
            if (userResponse.succeeded()) {
                return userResponse.getUser();
            } else {
                // A non-success response becomes an H2CSGetUserException carrying the message and
                // the error code.
                Logg.w(TAG, "Failed to getUser. Error: %s ,ErrorCode: %s", userResponse.getMessage(), userResponse.getErrorCode());
                throw new H2CSGetUserException(String.format("Failed to getUser. Error: %s ,ErrorCode: %s", userResponse.getMessage(), userResponse.getErrorCode()));
            }
        } catch (ExecutionException | InterruptedException | TimeoutException e) {
            // This only rethrows, so all three checked types reach the caller unchanged.
            throw e;
        }
    }

    /**
     * wrapper around {@link HouseholdManager#addCloudUserToDevice(String, IH2Callback.IUserCallback)}
     *
     * @param pfm Device pfm for whom if we have authenticated to get double underscore access token from which its pfm can be derived
     * @return {@link AmazonUser}
     * @throws Exception When h2cs_addUserToDevice api throws exception
     */
    public AmazonUser addUserToTheDevice(String pfm) throws Exception {
        // The single-count latch lets the calling thread wait for the one callback. The
        // one-element arrays let the lambda hand back results, because captured locals must be
        // effectively final.
        CountDownLatch h2cs_addUserToDevice_countdownLatch = new CountDownLatch(1);
        final Exception[] h2cs_addUserToDevice_Exception_holder = new Exception[1];
        final AmazonUser[] h2cs_addUserToDevice_user_holder = new AmazonUser[1];

        householdManager.addCloudUserToDevice(pfm, (IH2Callback.IUserCallback) response -> {
            if (!response.succeeded()) {
                h2cs_addUserToDevice_Exception_holder[0] = new Exception(
                        String.format("Failed to add user in the device. Error: %s , ErrorCode: %s", response.getMessage(), response.getErrorCode()));
            } else {
                h2cs_addUserToDevice_user_holder[0] = response.getUser();
            }
            // countDown runs on both the success and failure paths, so await returns as soon as
            // the callback fires either way.
            h2cs_addUserToDevice_countdownLatch.countDown();
        });
        // Blocks the calling thread. Returns false if no callback arrives within 30000 ms.
        boolean isH2CSUserAddToDeviceCallbackReceivedWithinStipulatedTimeInMs = h2cs_addUserToDevice_countdownLatch.await(H2CS_API_TIMEOUT_IN_MS, TimeUnit.MILLISECONDS);

        // The error check comes before the timeout check. A callback that arrived with a failure
        // is reported as that failure, not as a timeout.
        if (h2cs_addUserToDevice_Exception_holder[0] != null) {
            throw h2cs_addUserToDevice_Exception_holder[0];
        }
        if (!isH2CSUserAddToDeviceCallbackReceivedWithinStipulatedTimeInMs) {
            throw new TimeoutException("Timed out in getting response from householdManager.addCloudUserToDevice API");
        }
        // Reached only after a callback reported success within the timeout.
        return h2cs_addUserToDevice_user_holder[0];
    }

    /**
     * wrapper around {@link HouseholdManager#removeUserFromDevice(String, IH2Callback.IUserCallback)}
     *
     * @param pfm Device pfm for whom if we have previously added
     * @throws Exception When h2cs_removeUserFromDevice api throws exception
     */
    public void removeUserFromTheDevice(String pfm) throws Exception {
        // Same latch pattern as addUserToTheDevice, but with no result value. Returning normally
        // means the callback reported success within 30000 ms.
        CountDownLatch h2cs_removeUserFromDevice_countdownLatch = new CountDownLatch(1);
        final Exception[] h2cs_removeUserFromDevice_Exception_holder = new Exception[1];

        householdManager.removeUserFromDevice(pfm, (IH2Callback.IUserCallback) response -> {
            if (!response.succeeded()) {
                h2cs_removeUserFromDevice_Exception_holder[0] = new Exception(String.format("Failed to remove user from the device. Error: %s , ErrorCode: %s",
                        response.getMessage(), response.getErrorCode()));
            }
            h2cs_removeUserFromDevice_countdownLatch.countDown();
        });
        boolean isH2CSUserRemoveFromDeviceCallbackReceivedWithinStipulatedTimeInMs = h2cs_removeUserFromDevice_countdownLatch.await(H2CS_API_TIMEOUT_IN_MS, TimeUnit.MILLISECONDS);

        if (h2cs_removeUserFromDevice_Exception_holder[0] != null) {
            throw h2cs_removeUserFromDevice_Exception_holder[0];
        }
        if (!isH2CSUserRemoveFromDeviceCallbackReceivedWithinStipulatedTimeInMs) {
            throw new TimeoutException("Timed out in getting response from householdManager.removeUserFromDevice API");
        }
    }
}
