package com.amazon.prism.service.utils

import android.content.Context
import java.util.concurrent.ConcurrentHashMap

/**
 * Factory class responsible for managing and creating SharedPreferencesAccessor instances.
 * This factory implements a caching mechanism using a thread-safe ConcurrentHashMap to ensure
 * that only one accessor instance exists per preferences file.
 *
 * @property context The Android context used to access SharedPreferences
 */
class SharedPreferencesAccessorFactory(
  private val context: Context,
) {
  // Thread-safe cache to store SharedPreferencesAccessor instances by their preference file name
  // ConcurrentHashMap ensures thread safety during multiple concurrent access operations
  private val accessorMap = ConcurrentHashMap<String, SharedPreferencesAccessor>()

  /**
   * Creates or retrieves a SharedPreferencesAccessor for the specified preference file.
   * If an accessor for the given name already exists in the cache, it returns that instance.
   * Otherwise, it creates a new accessor and stores it in the cache.
   *
   * @param name The name of the SharedPreferences file
   * @return A SharedPreferencesAccessor instance configured for the specified file
   */
  fun create(name: String): SharedPreferencesAccessor {
    // getOrPut on a ConcurrentMap uses putIfAbsent, so concurrent callers share one accessor
    return accessorMap.getOrPut(name) {
      // When two threads miss the same name at once, getOrPut can run this constructor twice, but
      // putIfAbsent keeps only the first accessor and the extra one is dropped. Every accessor is
      // opened with MODE_PRIVATE.
      SharedPreferencesAccessor(
        context,
        name,
        Context.MODE_PRIVATE
      )
    }
  }
}
