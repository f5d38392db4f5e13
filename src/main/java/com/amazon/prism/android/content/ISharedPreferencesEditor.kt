package com.amazon.prism.android.content

import android.content.SharedPreferences
import kotlinx.coroutines.Deferred

/**
 * An extension of the SharedPreferences.Editor that adds a couple of methods
 * for persisting the data in the background or on other threads.
 */
interface ISharedPreferencesEditor : SharedPreferences.Editor {
    /**
     * Name of the shared preference file
     */
    fun name(): String

    /**
     * Commit the changes, giving up after [timeout].
     */
    fun commitWithTimeout(timeout: Long): Boolean

    /**
     * Apply the changes asynchronously.
     *
     * @return A [Deferred] instance that completes with the result.
     */
    fun applySafely(): Deferred<Boolean>

    /**
     * Each mutator narrows its return type so chained calls, such as putInt(...).putLong(...),
     * still reach commitWithTimeout and applySafely without a cast.
     */
    override fun putString(key: String, value: String?): ISharedPreferencesEditor
    override fun putStringSet(key: String, values: Set<String>?): ISharedPreferencesEditor
    override fun putInt(key: String, value: Int): ISharedPreferencesEditor
    override fun putLong(key: String, value: Long): ISharedPreferencesEditor
    override fun putFloat(key: String, value: Float): ISharedPreferencesEditor
    override fun putBoolean(key: String, value: Boolean): ISharedPreferencesEditor
    override fun remove(key: String): ISharedPreferencesEditor
    override fun clear(): ISharedPreferencesEditor
    override fun apply()
}
