package com.amazon.prism.executors

import android.util.ArrayMap

import com.amazon.p11.spy.logging.Logg
import com.amazon.prism.android.util.mutableArrayMapOf

import java.util.concurrent.ExecutorService
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledThreadPoolExecutor
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

/**
 * Provides thread-pool implementations of [ScheduledExecutorService] and [ExecutorService] that may
 * be cleanly shut down. Every time the class is asked for a [ScheduledExecutorService] or
 * [ExecutorService], a name must be given. The class exhibits two important behaviors:
 *
 * 1. If a "named" [ScheduledExecutorService] or [ExecutorService] already exists for a given name,
 *    it will be returned instead of a new one. No further configuration is allowed except that the
 *    following checks will be performed.
 *
 *    - If the thread count is different, an exception will be thrown.
 *    - If a different literal implementation is requested, an exception will be thrown.
 *
 * 2. [ExecutorService] implementations allow for coordinated shutdown:
 *
 *    - [shutdownAll]: All residing [ExecutorService]s are shut down and no new tasks are
 *      accepted.
 *    - [awaitTerminationAll]: Waits for each residing [ExecutorService] to terminate within the
 *      given timeout.
 *
 * [DefaultRejectedExecutionHandlerProvider] rejects tasks by throwing a
 * [java.util.concurrent.RejectedExecutionException] on the caller's thread.
 */
class ExecutorServiceProvider(
  private val rejectedExecutionHandlerProvider: RejectedExecutionHandlerProvider
) {

  private companion object {
    val tag: String = ExecutorServiceProvider::class.java.simpleName
  }

  class DefaultRejectedExecutionHandlerProvider : RejectedExecutionHandlerProvider {
    override fun getForName(threadPoolName: String): ThreadPoolExecutor.AbortPolicy {
      return ThreadPoolExecutor.AbortPolicy()
    }
  }

  /**
   * Maps the name to the executor and its thread count.
   */
  private val executorServices: ArrayMap<String, ExecutorServiceEntry> = mutableArrayMapOf()

  @JvmOverloads
  fun newFixedThreadPool(
    name: String,
    numThreads: Int,
    priority: Int = Thread.NORM_PRIORITY
  ): ExecutorService {
    // numThreads is both core and maximum size, and the queue is unbounded, so the pool never
    // grows past numThreads.
    return getOrPut(name, numThreads) {
      ThreadPoolExecutor(
        numThreads,
        numThreads,
        0L,
        TimeUnit.MILLISECONDS,
        LinkedBlockingQueue(),
        ExceptionHandlingNamedThreadFactory(name, priority)
      )
    }
  }

  @JvmOverloads
  fun newScheduledExecutorService(
    name: String,
    numThreads: Int,
    priority: Int = Thread.NORM_PRIORITY
  ): ScheduledExecutorService {
    return getOrPut(name, numThreads) {
      // This is also a ThreadPoolExecutor and shares the map, so a fixed pool and a scheduled pool
      // cannot share a name.
      ScheduledThreadPoolExecutor(
        numThreads,
        ExceptionHandlingNamedThreadFactory(name, priority)
      )
    }
  }

  fun newSingleThreadPool(name: String): ExecutorService {
    // This is a scheduled executor, so a later newFixedThreadPool(name, 1) under the same name
    // throws.
    return newScheduledExecutorService(name, 1)
  }

  fun newSingleThreadPool(clazz: Class<*>, nameIn: String): ExecutorService {
    return newSingleThreadPool("${clazz.simpleName}.${nameIn}")
  }

  fun shutdownAll() {
    synchronized(executorServices) {
      // shutdown does not wait. Entries stay in the map, so a later request for a name returns the
      // shut-down executor.
      executorServices.values.forEach { (executor, _) -> executor.shutdown() }
    }
  }

  /**
   * Returns true only if every executor terminated in time. The timeout applies to each executor,
   * so three pools may wait up to 3 × timeoutMillis.
   */
  fun awaitTerminationAll(timeoutMillis: Long): Boolean {
    // Every executor is awaited, even after one has failed to terminate
    return synchronized(executorServices) {
      // A copy is taken so the lock is not held while waiting.
      executorServices.toList()
    }.map { (name, entry) ->
      entry.executor
        .awaitTermination(timeoutMillis, TimeUnit.MILLISECONDS)
        .also {
          if (!it) {
            Logg.w(
              tag,
              "ExecutorService failed to terminate within timeout period, " +
                "name: $name, timeoutMillis: $timeoutMillis"
            )
          }
        }
    }.all { it }
  }

  /**
   * Returns the executor stored under [name], or creates one with [function] and stores it.
   */
  private inline fun <reified T : ThreadPoolExecutor> getOrPut(
    name: String,
    numThreads: Int,
    function: () -> T
  ): T {
    synchronized(executorServices) {
      // Lookup and insert share one lock, so concurrent callers with one name get the same
      // executor, and function runs only when no entry exists.
      existingExecutor<T>(name, numThreads)?.let { return it }
      return storeExecutor(name, numThreads, function())
    }
  }

  private inline fun <reified T : ThreadPoolExecutor> existingExecutor(
    name: String,
    numThreads: Int
  ): T? {
    executorServices[name]?.let { (executor, existingNumThreads) ->
      if (numThreads != existingNumThreads) {
        throw IllegalStateException(
          "Requested thread pool of size $numThreads but found $existingNumThreads"
        )
      }
      // The exact implementation class must match
      if (T::class.java != executor.javaClass) {
        throw IllegalStateException(
          "Requested a ${T::class.java.simpleName} but found " +
            executor.javaClass.simpleName
        )
      }
      // The exact-class check above makes this cast succeed.
      return executor as T
    }
    return null
  }

  private fun <T : ThreadPoolExecutor> storeExecutor(name: String, numThreads: Int, executor: T): T {
    // The handler is set before the entry is stored, so every returned executor carries it.
    executor.rejectedExecutionHandler = rejectedExecutionHandlerProvider.getForName(name)
    executorServices[name] = ExecutorServiceEntry(executor, numThreads)
    return executor
  }
}
