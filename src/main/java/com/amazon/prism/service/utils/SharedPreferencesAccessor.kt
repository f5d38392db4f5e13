package com.amazon.prism.service.utils

import android.content.Context
import androidx.annotation.VisibleForTesting
import com.amazon.prism.android.content.ISharedPreferencesEditor
import com.amazon.prism.android.content.SharedPreferencesCache
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.runBlocking

/**
 * A class that provides access to SharedPreferences with caching capabilities.
 * This class wraps SharedPreferencesCache to provide a higher-level interface for
 * accessing and modifying shared preferences.
 *
 * @param context The context used to access shared preferences
 * @param id The name of the shared preferences file
 * @param mode Specifies what operating mode the shared preferences file should be created with
 */
class SharedPreferencesAccessor(
  context: Context,
  id: String,
  mode: Int
) {
  // Internal cache for shared preferences that handles the actual storage
  @VisibleForTesting
  internal val mSharedPreferencesCache: SharedPreferencesCache =
    SharedPreferencesCache.of(context.getSharedPreferences(id, mode), id)

  /**
   * Returns an editor for modifying shared preferences
   *
   * @return An editor instance used to modify the shared preferences
   */
  fun edit(): ISharedPreferencesEditor {
    // Use this to batch several changes into one applySafely call, since each put method below
    // applies its own single-change editor.
    return mSharedPreferencesCache.edit()
  }

  /**
   * Retrieves a String value from shared preferences
   *
   * @param key The name of the preference to retrieve
   * @param defaultValue The value to return if the preference doesn't exist
   * @return The preference value if it exists, otherwise the default value
   */
  fun getString(key: String, defaultValue: String?): String? {
    // When the key is absent this returns defaultValue, which may be null.
    return mSharedPreferencesCache.getString(key, defaultValue)
  }

  /**
   * Stores a String value in shared preferences
   *
   * @param key The name of the preference to save
   * @param value The value to store
   * @return A Deferred that completes with true if the operation was successful
   */
  fun putString(key: String, value: String?): Deferred<Boolean> {
    // The write completes asynchronously, so await the Deferred before relying on the value being
    // stored.
    return mSharedPreferencesCache.edit().putString(key, value).applySafely()
  }

  /**
   * Retrieves a Set of String values from shared preferences
   *
   * @param key The name of the preference to retrieve
   * @param defaultValues The values to return if the preference doesn't exist
   * @return The preference values if they exist, otherwise the default values
   */
  fun getStringSet(key: String, defaultValues: Set<String>?): Set<String>? {
    return mSharedPreferencesCache.getStringSet(key, defaultValues)
  }

  /**
   * Stores a Set of String values in shared preferences
   *
   * @param key The name of the preference to save
   * @param values The set of values to store
   * @return A Deferred that completes with true if the operation was successful
   */
  fun putStringSet(key: String, values: Set<String>?): Deferred<Boolean> {
    return mSharedPreferencesCache.edit().putStringSet(key, values).applySafely()
  }

  /**
   * Retrieves a boolean value from shared preferences
   *
   * @param key The name of the preference to retrieve
   * @param defaultValue The value to return if the preference doesn't exist
   * @return The preference value if it exists, otherwise the default value
   */
  fun getBoolean(key: String, defaultValue: Boolean): Boolean {
    return mSharedPreferencesCache.getBoolean(key, defaultValue)
  }

  /**
   * Retrieves all values from shared preferences
   *
   * @return A map containing all preference items
   */
  fun getAll(): Map<String, *> {
    return mSharedPreferencesCache.getAll()
  }

  /**
   * Stores a boolean value in shared preferences
   *
   * @param key The name of the preference to save
   * @param value The value to store
   * @return A Deferred that completes with true if the operation was successful
   */
  fun putBoolean(key: String, value: Boolean): Deferred<Boolean> {
    return mSharedPreferencesCache.edit().putBoolean(key, value).applySafely()
  }

  /**
   * Retrieves an integer value from shared preferences
   *
   * @param key The name of the preference to retrieve
   * @param defaultValue The value to return if the preference doesn't exist
   * @return The preference value if it exists, otherwise the default value
   */
  fun getInt(key: String, defaultValue: Int): Int {
    return mSharedPreferencesCache.getInt(key, defaultValue)
  }

  /**
   * Stores an integer value in shared preferences
   *
   * @param key The name of the preference to save
   * @param value The value to store
   * @return A Deferred that completes with true if the operation was successful
   */
  fun putInt(key: String, value: Int): Deferred<Boolean> {
    return mSharedPreferencesCache.edit().putInt(key, value).applySafely()
  }

  /**
   * Retrieves a long value from shared preferences
   *
   * @param key The name of the preference to retrieve
   * @param defaultValue The value to return if the preference doesn't exist
   * @return The preference value if it exists, otherwise the default value
   */
  fun getLong(key: String, defaultValue: Long): Long {
    return mSharedPreferencesCache.getLong(key, defaultValue)
  }

  /**
   * Stores a long value in shared preferences
   *
   * @param key The name of the preference to save
   * @param value The value to store
   * @return A Deferred that completes with true if the operation was successful
   */
  fun putLong(key: String, value: Long): Deferred<Boolean> {
    return mSharedPreferencesCache.edit().putLong(key, value).applySafely()
  }

  /**
   * Removes a specific preference from shared preferences
   *
   * @param key The name of the preference to delete
   * @return A Deferred that completes with true if the operation was successful
   */
  fun delete(key: String): Deferred<Boolean> {
    // Like every put method, this deletion completes asynchronously through the returned Deferred.
    return mSharedPreferencesCache.edit().remove(key).applySafely()
  }

  /**
   * Checks if a preference exists in shared preferences
   *
   * @param key The name of the preference to check
   * @return True if the preference exists, false otherwise
   */
  fun contains(key: String): Boolean {
    return mSharedPreferencesCache.contains(key)
  }

  /**
   * Removes all preferences from shared preferences
   *
   * @return A Deferred that completes with true if the operation was successful
   */
  fun clear(): Deferred<Boolean> {
    // This clears only the file this accessor was built for, and any other file has its own
    // accessor and cache.
    return mSharedPreferencesCache.edit().clear().applySafely()
  }

  /**
   * Synchronously removes all preferences from shared preferences
   * This is a blocking operation and should be used with caution
   */
  fun clearAndAwait() {
    // runBlocking holds the calling thread until the Deferred from clear completes. Calling this
    // on the main thread stalls it for the whole write.
    runBlocking {
      clear().await()
    }

  }


  /**
   * Returns all preference keys in shared preferences
   *
   * @return A set containing all keys
   */
  fun keySet(): Set<String> {
    // This builds the full map from getAll just to read its keys, so contains is cheaper for
    // checking a single key.
    return mSharedPreferencesCache.getAll().keys
  }
}
