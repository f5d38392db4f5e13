// Stand-in for the device's household client: the users on the device, kept in memory.
package com.amazon.householdclient;

import android.content.Context;

import com.amazon.alta.h2shared.aidl.getuser.UserResponse;
import com.amazon.alta.h2shared.models.AmazonUser;
import com.amazon.alta.h2shared.models.IH2Callback;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Users are keyed by the customer id the callers pass. Every call answers at once through the
 * callback.
 */
public class HouseholdManager {
    /** Error code for a user that is not on the device. */
    public static final int ERROR_USER_NOT_FOUND = 1;

    private static final Map<String, AmazonUser> USERS = new ConcurrentHashMap<>();

    public HouseholdManager(Context context) {
    }

    public void getUser(String customerId, IH2Callback.IUserCallback callback) {
        AmazonUser user = USERS.get(customerId);
        callback.onResult(user != null ? new UserResponse(user) : notFound(customerId));
    }

    /** Adds the user, or answers with the one already there. */
    public void addCloudUserToDevice(String customerId, IH2Callback.IUserCallback callback) {
        USERS.putIfAbsent(customerId, new AmazonUser(customerId));
        callback.onResult(new UserResponse(USERS.get(customerId)));
    }

    public void removeUserFromDevice(String customerId, IH2Callback.IUserCallback callback) {
        AmazonUser user = USERS.remove(customerId);
        callback.onResult(user != null ? new UserResponse(user) : notFound(customerId));
    }

    private static UserResponse notFound(String customerId) {
        return new UserResponse(ERROR_USER_NOT_FOUND, "User " + customerId + " is not on the device");
    }

    /** The live map of users on the device (customer id -> user). */
    public static Map<String, AmazonUser> usersOnDevice() {
        return USERS;
    }
}
