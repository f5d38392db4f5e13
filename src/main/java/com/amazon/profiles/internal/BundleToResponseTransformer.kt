/*
 * Converts a result Bundle from the profile service into a ProfileOperationResponse. A null bundle
 * yields a fixed connect failure. Code AP-2000 with a profileId yields a Success that wraps a
 * Profile built from the whole bundle. Anything else yields a Failure carrying the bundle's code
 * and message, or fallback text.
 */
package com.amazon.profiles.internal

import android.os.Bundle
import com.amazon.profiles.Profile
import com.amazon.profiles.ProfileOperationResponse

const val KEY_CODE = "code"
const val KEY_MESSAGE = "message"
const val KEY_PROFILE_ID = "profileId"

internal val RESPONSE_FAILED_TO_CONNECT =
    ProfileOperationResponse.Failure<Profile>("AP-6000", "Could not connect to service")

internal fun buildResponseFromBundle(bundle: Bundle?): ProfileOperationResponse<Profile> {
    var response: ProfileOperationResponse<Profile>? = null
    bundle?.let {
        response = buildResponse(bundle)
    }
    // A null bundle never reaches buildResponse, so callers get the AP-6000 failure and never
    // null.
    return response ?: RESPONSE_FAILED_TO_CONNECT
}

private fun buildResponse(bundle: Bundle): ProfileOperationResponse<Profile> {
    val code = bundle.getString(KEY_CODE)
    return when (code) {
        "AP-2000" -> {
            val profileId = bundle.getString(KEY_PROFILE_ID)
            if (profileId != null) {
                val profile = Profile(profileId, bundle)
                ProfileOperationResponse.Success(profile)
            } else
                ProfileOperationResponse.Failure("AP-5000", "No profileId in success response bundle")
        }
        else -> {
            // This branch is also reached when no code is stored at all; the default AP-5001
            // applies only then, so any other code passes through unchanged.
            val code = bundle.getString(KEY_CODE, "AP-5001")
            val message =
                bundle.getString(KEY_MESSAGE, "No message in error response bundle")
            ProfileOperationResponse.Failure(code, message)
        }
    }
}
