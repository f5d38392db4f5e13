/*
 * Receives the system's binding callbacks for ServiceClient and writes the outcome into its shared
 * fields while holding the ServiceClient monitor. That is the same lock bindProfileService holds
 * while starting a bind.
 */
package com.amazon.profiles.internal

import android.content.ComponentName
import android.os.IBinder
import android.util.Log
import com.amazon.profiles.IProfileService

internal class ServiceConnection : android.content.ServiceConnection {
    private val TAG = ServiceConnection::class.simpleName

    override fun onServiceConnected(name: ComponentName,
                                    service: IBinder) {
        synchronized (ServiceClient) {
            ServiceClient.profileService = IProfileService.Stub.asInterface(service)
            // This releases the thread waiting in bindProfileService now that profileService is
            // set.
            ServiceClient.latch!!.countDown()
            Log.i(TAG, "Connected to ProfileService")
            Log.i(TAG, String.format("Time taken to connect = %s", System.currentTimeMillis() - ServiceClient.bindStartTime))
        }
    }

    override fun onServiceDisconnected(name: ComponentName) {
        synchronized (ServiceClient) {
            // There is no countdown here; only the stored stub is dropped, so later
            // getProfileService calls return null while isBound stays true.
            ServiceClient.profileService = null
            Log.i(TAG, "Disconnected from ProfileService")
        }
    }

    override fun onNullBinding(name: ComponentName) {
        synchronized (ServiceClient) {
            ServiceClient.profileService = null
            // Counting down on these failure callbacks lets the waiting bind return at once with a
            // null service instead of waiting out the ten-second timeout.
            ServiceClient.latch!!.countDown()
            Log.i(TAG, "Null binding from ProfileService")
        }
    }

    override fun onBindingDied(name: ComponentName) {
        synchronized (ServiceClient) {
            ServiceClient.profileService = null
            ServiceClient.latch!!.countDown()
            Log.i(TAG, "Binding to ProfileService died ")
        }
    }
}
