package com.amazon.profiles

import android.content.Context
import android.os.Bundle
import android.util.Log

import com.amazon.profiles.internal.RESPONSE_FAILED_TO_CONNECT
import com.amazon.profiles.internal.ServiceClient
import com.amazon.profiles.internal.buildResponseFromBundle

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object ProfileManager {
    private val TAG = ProfileManager::class.java.simpleName

    /**
     * Fetches the active profile.
     *
     * This method retrieves the active profile asynchronously and invokes the provided callback
     * with the profile data or an error.
     *
     * @param context The Android context.
     * @param showPrompt A boolean passed on to the profile service's getActiveProfile call.
     * @param callback The callback to handle the profile data or error.
     */

    public fun getActiveProfile(
        context: Context,
        showPrompt: Boolean,
        callback: ProfileOperationCallback<Profile>
    ) {
        // The launch is not tied to any lifecycle. The callback runs on an IO dispatcher thread,
        // not the main thread, so UI work must be posted back.
        GlobalScope.launch(Dispatchers.IO) {
            getActiveProfile(context, showPrompt).invokeCallback(callback)
        }
    }

    public suspend fun getActiveProfile(context: Context, showPrompt: Boolean): ProfileOperationResponse<Profile> {
        Log.i(TAG, "In ProfileManager.getActiveProfile")
        // The application context is used so the service client never holds the caller's Activity.
        val applicationContext = context.applicationContext;
        return try {
            val bundle: Bundle? = withContext(Dispatchers.IO) {
                ServiceClient.getProfileService(applicationContext)?.getActiveProfile(showPrompt)
            }
            // Runs when the service call returns. If the call throws, the catch block schedules it.
            ServiceClient.scheduleUnbind(applicationContext)
            // A null bundle, as when no service is returned, is passed to buildResponseFromBundle
            // as is.
            buildResponseFromBundle(bundle)
        } catch (e: Exception) {
            Log.e(TAG, String.format("Exception in getActiveProfile: %s", e.message))
            ServiceClient.scheduleUnbind(applicationContext)
            RESPONSE_FAILED_TO_CONNECT
        }
    }

    public fun enableTestMode() {
        Log.i(TAG, "In ProfileManager.enableTestMode")
        ServiceClient.enableTestMode()
    }
}
