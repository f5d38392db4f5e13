package com.amazon.profiles

import android.util.Log

sealed class ProfileOperationResponse<out T> {
    private val TAG = javaClass.simpleName
    /**
     * Represents a successful profile operation response.
     *
     * @param data The data associated with the successful response.
     */
    data class Success<T : Any>(val data: T) : ProfileOperationResponse<T>()

    /**
     * Represents a failed profile operation response.
     *
     * @param errorCode The error code associated with the failure.
     * @param errorMessage The error message describing the failure.
     */
    data class Failure<T>(val errorCode: String, val errorMessage: String) : ProfileOperationResponse<T>()

    fun invokeCallback(callback: ProfileOperationCallback<@UnsafeVariance T>) {
        when (this) {
            is Success -> {
                Log.i(TAG, "Invoking callback onSuccess")
                callback.onSuccess(data)
            }
            is Failure -> {
                Log.i(TAG, "Invoking callback onFailure")
                callback.onFailure(errorCode, errorMessage)
            }
        }
    }
}
