package com.amazon.prism.profiling

import android.os.SystemClock
import com.amazon.p11.spy.logging.Logg

/**
 * Utility for getting current time and time elapsed
 *
 */
internal object TimeUtil {

  private val TAG = TimeUtil::class.java.simpleName

  /**
   * Get current system time
   *
   * @return the time in milliseconds
   */
  fun getCurrentTime(): Long = SystemClock.elapsedRealtime()

  /**
   * Get time elapsed since provided [startTime]
   *
   * @return the elapsed time in milliseconds
   */
  fun getElapsedTime(startTime: Long): Long {
    // A startTime of zero or below is treated as unset and reported as 0 ms.
    if (startTime <= 0) {
      Logg.e(TAG, "startTime is negative")
      return 0
    }
    val elapsedTime = getCurrentTime() - startTime
    // The result is never negative.
    return if (elapsedTime > 0) elapsedTime else 0
  }

}
