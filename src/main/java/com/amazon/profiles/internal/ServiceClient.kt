/*
 * Manages one process-wide binding to the profile service. getProfileService first cancels any
 * pending unbind and binds if not already bound. It then waits up to ten seconds on a latch that
 * the connection callbacks release, and returns whatever stub they stored. scheduleUnbind queues
 * an unbind thirty seconds out unless a later getProfileService cancels it. Binding state is
 * guarded by this object's monitor, which the callbacks also lock; the pending unbind has its own
 * lock.
 */
package com.amazon.profiles.internal

import android.content.Context
import android.content.Intent
import android.util.Log
import com.amazon.profiles.IProfileService
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executors
import java.util.concurrent.Future
import java.util.concurrent.TimeUnit

/**
 * Exposes the internal API to facilitate the API user interaction with [IProfileService] on Profile
 * Service side
 */
internal object ServiceClient {
    private val TAG = ServiceClient::class.java.simpleName
    private val BINDING_TIMEOUT = Pair(10, TimeUnit.SECONDS)
    private val SERVICE_CLIENT_LIFETTIME = Pair(30, TimeUnit.SECONDS)
    private val EXECUTOR = Executors.newSingleThreadScheduledExecutor()
    internal var bindStartTime: Long = 0
    internal var profileService: IProfileService? = null
    private var isBound = false
    /**
     * A new latch is created for each fresh bind and counted down by the connection callbacks, so
     * it is non-null after the first bind.
     */
    internal var latch: CountDownLatch? = null
    private lateinit var serviceConnection: ServiceConnection
    private lateinit var unbindFuture: Future<*>
    private val unbindFutureLock = Object()

    private var servicePackageName: String = "com.amazon.prism.android.service"
    private var serviceClassName: String = "com.amazon.prism.android.service.ProfileService"

    /** Enables test mode. When test mode is enabled, calls will be routed to the test app. */
    internal fun enableTestMode() {
        if (isBound) {
            Log.e(TAG, "Cannot enable test mode when already bound.")
            throw IllegalStateException("Cannot enable test mode when already bound. Please call enableTestMode before calling any other API.")
        }
        Log.i(TAG, "Enabling test mode")
        servicePackageName = "com.amazon.profiles.testapp"
        serviceClassName = "com.amazon.profiles.testapp.ProfileService"
    }

    /**
     * Binds to the [IProfileService], cancelling any pending unbind, and returns it.
     */
    internal fun getProfileService(context: Context): IProfileService? {
        // Cancelling first stops a queued unbind from tearing down the binding the caller is about
        // to use.
        cancelScheduledUnbind(context)
        bindProfileService(context)
        return profileService
    }

    /**
     * Schedules unbinding from the [IProfileService] once the client lifetime has elapsed.
     */
    internal fun scheduleUnbind(context: Context) {
        synchronized(unbindFutureLock) {
            cancelScheduledUnbind(context)
            Log.i(TAG, String.format("Scheduling unbinding from ProfileService for: %s", context.packageName))
            unbindFuture = EXECUTOR.schedule(Runnable {
                synchronized(unbindFutureLock) {
                    val interruptedThread = Thread.currentThread()
                    // A cancel(true) that lands while the task waits for the lock leaves its
                    // thread interrupted, so the unbind is skipped; isBound prevents a second
                    // unbind.
                    if (!interruptedThread.isInterrupted && isBound)
                        unbindProfileService(context)
                    else
                        Log.i(TAG, String.format("Thread is interrupted, Skipping scheduled unbinding from ProfileService for: %s", context.packageName))
                }
            }, SERVICE_CLIENT_LIFETTIME.first.toLong(), SERVICE_CLIENT_LIFETTIME.second)
        }
    }

    private fun cancelScheduledUnbind(context: Context) {
        synchronized(unbindFutureLock) {
            // isInitialized avoids reading the future before the first scheduleUnbind; cancel
            // returns false once the task has run or was already cancelled.
            if (::unbindFuture.isInitialized && unbindFuture.cancel(true))
                Log.i(TAG, String.format("Cancelled scheduled unbinding from ProfileService for: %s", context.packageName))
        }
    }
    
    private fun bindProfileService(context: Context) {
        synchronized (this) {
            if (isBound) {
                // When already bound, this leaves only the lock and still falls through to the
                // latch wait, which returns at once if that latch was already counted down.
                return@synchronized
            }
            bindStartTime = System.currentTimeMillis()
            // The latch is created before bindService, and the callbacks lock the same monitor, so
            // they always count down this bind's latch.
            latch = CountDownLatch(1)
            val intent = Intent()
            intent.setClassName(servicePackageName, serviceClassName)
            serviceConnection = ServiceConnection()
            isBound = context.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE)
            if (!isBound) {
                throw RuntimeException("Unable to Bind to ProfileService")
            }
            Log.i(TAG, String.format("Binding to ProfileService from: %s", context.packageName))
        }
        // The wait runs outside the monitor because the callbacks need that lock to count down; on
        // timeout or interrupt the caller may get a null profileService.
        try {
            if (!latch!!.await(BINDING_TIMEOUT.first.toLong(), BINDING_TIMEOUT.second)) {
                Log.i(TAG, "Timed out waiting for latch in bindProfileService")
            }
        } catch (e: InterruptedException) {
            Log.e(TAG, "Thread interrupted in bindProfileService")
        }
    }

    @Synchronized
    private fun unbindProfileService(context: Context) {
        // Clearing isBound makes the next getProfileService start a fresh bind with a new
        // connection and latch.
        isBound = false
        context.unbindService(serviceConnection)
        profileService = null
        Log.i(TAG, String.format("Unbinding from ProfileService from: %s", context.packageName))
    }
}
