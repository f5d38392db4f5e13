// Stand-in for the household client's answer to a user call: the user, or an error code and message.
package com.amazon.alta.h2shared.aidl.getuser;

import com.amazon.alta.h2shared.models.AmazonUser;

public class UserResponse {
    private final AmazonUser user;
    private final int errorCode;
    private final String message;

    public UserResponse(AmazonUser user) {
        this.user = user;
        this.errorCode = 0;
        this.message = null;
    }

    public UserResponse(int errorCode, String message) {
        this.user = null;
        this.errorCode = errorCode;
        this.message = message;
    }

    public boolean succeeded() {
        return errorCode == 0;
    }

    public AmazonUser getUser() {
        return user;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getMessage() {
        return message;
    }
}
