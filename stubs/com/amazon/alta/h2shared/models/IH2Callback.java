// Stand-in for the household client's callback types.
package com.amazon.alta.h2shared.models;

import com.amazon.alta.h2shared.aidl.getuser.UserResponse;

public interface IH2Callback {
    interface IUserCallback {
        void onResult(UserResponse response);
    }
}
