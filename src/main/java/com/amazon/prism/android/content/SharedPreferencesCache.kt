/*
 * Serves SharedPreferences reads from an in-memory ArrayMap copy of the wrapped preferences,
 * guarded by one lock, while editing and listener registration go to the wrapped instance. The
 * copy is loaded lazily, first from a background thread started at construction, and any read made
 * before that load finishes waits for it. The companion hands out one cache per preferences
 * instance.
 */
package com.amazon.prism.android.content

import android.content.SharedPreferences
import android.util.ArrayMap
import com.amazon.p11.spy.logging.Logg
import java.util.WeakHashMap
import kotlin.concurrent.thread

/**
 * An Android Shared Preferences implementation that keeps an ArrayMap copy of the data so
 * reads no longer block (burns some additional heap).
 */
class SharedPreferencesCache(private val sharedPreferences: SharedPreferences, val name: String) : SharedPreferences {
    
    /**
     * Guards every access to cache; getAll, the typed getters and contains all take it.
     */
    private val lock = Any()
    
    /**
     * Returns a fresh ArrayMap copy, so callers cannot change the cache through the result.
     */
    override fun getAll(): MutableMap<String, *> = synchronized(lock) { ArrayMap(cache) }
    
    /**
     * A missing key, a null value or a value of another type all yield defValue: with Int 5 stored
     * under "k", getString("k", "d") returns "d". The other typed getters follow the same rule.
     */
    override fun getString(key: String, defValue: String?): String? = synchronized(lock) { cache[key] as? String } ?: defValue
    
    override fun getStringSet(key: String, defValues: Set<String>?): Set<String>? =
            synchronized(lock) {
                @Suppress("UNCHECKED_CAST")
                cache[key] as? MutableSet<String>
            } ?: defValues
    
    override fun getInt(key: String, defValue: Int): Int = synchronized(lock) { cache[key] as? Int } ?: defValue
    
    override fun getLong(key: String, defValue: Long): Long = synchronized(lock) { cache[key] as? Long } ?: defValue
    
    override fun getFloat(key: String, defValue: Float): Float = synchronized(lock) { cache[key] as? Float } ?: defValue
    
    override fun getBoolean(key: String, defValue: Boolean): Boolean = synchronized(lock) { cache[key] as? Boolean } ?: defValue
    
    override fun contains(key: String): Boolean = synchronized(lock) { cache.containsKey(key) }
    
    /**
     * Each call pairs a new editor from the wrapped preferences with this cache.
     */
    override fun edit(): ISharedPreferencesEditor {
        return sharedPreferences.edit().let {
            SharedPreferencesCacheEditor(this, it)
        }
    }
    
    override fun registerOnSharedPreferenceChangeListener(onSharedPreferenceChangeListener: SharedPreferences.OnSharedPreferenceChangeListener) {
        sharedPreferences.registerOnSharedPreferenceChangeListener(onSharedPreferenceChangeListener)
    }
    
    override fun unregisterOnSharedPreferenceChangeListener(onSharedPreferenceChangeListener: SharedPreferences.OnSharedPreferenceChangeListener) {
        sharedPreferences.unregisterOnSharedPreferenceChangeListener(onSharedPreferenceChangeListener)
    }
    
    /**
     * If reading the wrapped preferences throws, the cache stays empty for the life of this
     * instance, so every getter returns its default.
     */
    internal val cache: ArrayMap<String, Any?> by lazy {
        try {
            ArrayMap<String, Any?>().apply {
                putAll(sharedPreferences.all)
                Logg.d(tag, "Loaded cache $name with size: $size")
            }
        } catch (e: Exception) {
            Logg.w(tag, "Failed to load shared preferences: $name", e)
            ArrayMap<String, Any?>()
        }
    }
    
    init {
        // Hydrate the cache on a background thread.
        thread { cache }
    }
    
    companion object {
        private val tag: String = SharedPreferencesCache::class.java.simpleName
        /**
         * Keyed by preferences instance; a later call to of with the same instance returns the
         * existing cache and ignores the new name.
         */
        private val caches = WeakHashMap<SharedPreferences, SharedPreferencesCache>()

        /**
         * One cache per preferences file, so every reader sees every edit made through another.
         */
        @JvmStatic
        fun of(sharedPreferences: SharedPreferences, name: String): SharedPreferencesCache =
            synchronized(caches) { caches.getOrPut(sharedPreferences) { SharedPreferencesCache(sharedPreferences, name) } }
    }
}
