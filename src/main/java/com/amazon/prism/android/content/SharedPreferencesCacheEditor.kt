/*
 * Keeps an in-memory SharedPreferencesCache in step with a wrapped SharedPreferences.Editor. Each
 * put, remove and clear is recorded in a pending map and also forwarded to that editor. On commit
 * or applySafely, the pending changes are folded into the cache in one step, so readers of the
 * cache see them before the disk write finishes. applySafely writes on a single background thread
 * shared by all instances. commit blocks until every entry queued before it has left a
 * process-wide queue, then writes synchronously.
 */
package com.amazon.prism.android.content

import android.content.SharedPreferences
import android.util.ArrayMap
import android.util.Log
import com.amazon.p11.spy.logging.Logg
import com.amazon.prism.android.util.mutableArraySetOf
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.locks.ReentrantLock
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.yield

class SharedPreferencesCacheEditor(
    private val sharedPreferencesCache: SharedPreferencesCache,
    private val editor: SharedPreferences.Editor
) : ISharedPreferencesEditor {
    /**
     * Pending changes by key. A value equal to this editor or null later means removal. All access
     * is guarded by synchronized(modified).
     */
    internal val modified = ArrayMap<String?, Any?>()
    /**
     * Set by clear() and reset on the next fold into the cache.
     */
    private var clearCache = false

    override fun putString(key: String, value: String?): ISharedPreferencesEditor {
        synchronized(modified) {
            modified[key] = value
        }
        editor.putString(key, value)
        return this
    }

    override fun putStringSet(key: String, value: Set<String>?): ISharedPreferencesEditor {
        synchronized(modified) {
            modified[key] = value?.let { mutableArraySetOf(it) }
        }
        editor.putStringSet(key, value)
        return this
    }

    override fun putInt(key: String, value: Int): ISharedPreferencesEditor {
        synchronized(modified) {
            modified[key] = value
        }
        editor.putInt(key, value)
        return this
    }

    override fun putLong(key: String, value: Long): ISharedPreferencesEditor {
        synchronized(modified) {
            modified[key] = value
        }
        editor.putLong(key, value)
        return this
    }

    override fun putFloat(key: String, value: Float): ISharedPreferencesEditor {
        synchronized(modified) {
            modified[key] = value
        }
        editor.putFloat(key, value)
        return this
    }

    override fun putBoolean(key: String, value: Boolean): ISharedPreferencesEditor {
        synchronized(modified) {
            modified[key] = value
        }
        editor.putBoolean(key, value)
        return this
    }

    override fun remove(key: String): ISharedPreferencesEditor {
        synchronized(modified) {
            // The editor itself marks a removed key
            modified[key] = this
        }
        editor.remove(key)
        return this
    }

    override fun clear(): ISharedPreferencesEditor {
        synchronized(modified) { clearCache = true }
        editor.clear()
        return this
    }

    /**
     * Has no timeout, so it may block the calling thread until all earlier queued writes finish.
     */
    override fun commit(): Boolean = commitWithOptionalTimeout(null)

    override fun commitWithTimeout(timeout: Long): Boolean = commitWithOptionalTimeout(timeout)

    /**
     * Locks the cache before modified, the same order applySafely uses. It then queues a marker
     * and waits for it to reach the queue head before calling the wrapped editor's commit.
     */
    private fun commitWithOptionalTimeout(timeout: Long?): Boolean {
        val marker = CompletableDeferred<Boolean>()
        val size = synchronized(sharedPreferencesCache.cache) {
            synchronized(modified) {
                commitToCache()
            }
        }
        // Enqueued after the fold, so every applySafely or commit entry queued earlier sits ahead
        // of this marker.
        deferredQueue.put(marker)
        Logg.d(tag, "Committed cache ${sharedPreferencesCache.name} with size: $size")
        return runBlocking {
            try {
                if (timeout != null) {
                    withTimeout(timeout) { awaitPendingCommits(marker) }
                } else {
                    awaitPendingCommits(marker)
                }
                editor.commit()
            } catch (e: Exception) {
                deferredQueue.remove(marker)
                Logg.wtf(tag, "Unexpected failure", e)
                false
            }
        }
    }

    /**
     * Repeats next until it hands back this call's own marker. Any other deferred it gets is
     * awaited, and a failure from it is only logged.
     */
    private suspend fun awaitPendingCommits(deferred: CompletableDeferred<Boolean>) {
        var current = deferred
        while (true) {
            val pending = next(current)
            if (pending === current) break
            try {
                pending.await()
            } catch (e: Exception) {
                Log.w(tag, "Unexpected but soldier on", e)
            }
        }
    }

    // Waits until the given deferred is at the head of the queue, then takes the head
    private suspend fun next(deferred: CompletableDeferred<Boolean>): Deferred<Boolean> {
        pollLock.lock()
        try {
            var head = deferredQueue.peek()
            // Releases the lock and yields between checks so other committers can poll their own
            // markers. The head advances as finished entries are removed.
            while (head is CompletableDeferred<*> && head !== deferred) {
                pollLock.unlock()
                Thread.yield()
                yield()
                pollLock.lock()
                head = deferredQueue.peek()
            }
            return deferredQueue.poll()
        } finally {
            if (pollLock.isHeldByCurrentThread) pollLock.unlock()
        }
    }

    override fun apply() {
        throw UnsupportedOperationException(
            "Use [#applySafely] instead. " +
                    "https://issuetracker.google.com/issues/117814180"
        )
    }

    /**
     * Caller must hold the cache and modified locks. A clear is applied before the pending
     * entries, whatever the call order. For example, put("a", 1) then clear() leaves a=1 in the
     * cache.
     */
    internal fun commitToCache(): Int {
        if (clearCache) {
            if (sharedPreferencesCache.cache.isNotEmpty()) {
                sharedPreferencesCache.cache.clear()
            }
            clearCache = false
        }
        modified.forEach { entry ->
            val key = entry.key
            val newValue = entry.value
            if (newValue === this || newValue == null) {
                sharedPreferencesCache.cache.remove(key)
            } else {
                sharedPreferencesCache.cache[key] = newValue
            }
        }
        modified.clear()
        return sharedPreferencesCache.cache.size
    }

    /**
     * Folds changes into the cache at once and returns a deferred. The deferred completes with the
     * wrapped editor's commit result once the serial executor has run it.
     */
    override fun applySafely(): Deferred<Boolean> {
        val size = synchronized(sharedPreferencesCache.cache) {
            synchronized(modified) {
                commitToCache()
            }
        }
        val deferred = CompletableDeferred<Boolean>()
        deferredQueue.put(deferred)
        serialExecutor.execute {
            Logg.d(tag, "Applied cache ${sharedPreferencesCache.name} with size: $size")
            val commit = editor.commit()
            deferred.complete(commit)
            // Removing its own entry lets a waiting commit's marker move toward the head.
            deferredQueue.remove(deferred)
        }
        return deferred
    }

    override fun name(): String = sharedPreferencesCache.name

    private companion object {
        /**
         * One thread for every editor, so background writes run in submission order.
         */
        val serialExecutor: ExecutorService = Executors.newSingleThreadExecutor()
        /**
         * Holds deferreds in the order writes were requested. commit uses it to wait for earlier
         * writes.
         */
        val deferredQueue = LinkedBlockingQueue<Deferred<Boolean>>()
        val pollLock = ReentrantLock()
        val tag: String = SharedPreferencesCacheEditor::class.java.simpleName
    }
}
