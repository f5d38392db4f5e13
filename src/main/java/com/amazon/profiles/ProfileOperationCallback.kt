package com.amazon.profiles

/**
 * Each response calls exactly one of these methods, once.
 */
interface ProfileOperationCallback<T> {
    /**
     * Called when the operation is successful.
     */
    fun onSuccess(data: T)

    /**
     * Called when the operation fails.
     */
    fun onFailure(errorCode: String, errorMessage: String)
}
