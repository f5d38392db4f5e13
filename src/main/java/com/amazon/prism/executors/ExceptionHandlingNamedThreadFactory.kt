/*
 * Creates non-daemon threads with a fixed priority, named by the pool name and a rising counter,
 * and logs any exception that escapes a task.
 */
package com.amazon.prism.executors

import com.amazon.p11.spy.logging.Logg

import java.util.concurrent.ThreadFactory
import java.util.concurrent.atomic.AtomicInteger

/**
 * A [ThreadFactory] that:
 * - Numbers each [Thread]
 * - Logs uncaught exception on the [Thread]
 */
internal class ExceptionHandlingNamedThreadFactory(
  private val name: String,
  private val priority: Int
) : ThreadFactory {

  private companion object {
    val tag: String = ExceptionHandlingNamedThreadFactory::class.java.simpleName
  }

  private val counter = AtomicInteger(0)

  override fun newThread(task: Runnable): Thread {
    // Atomic, so concurrent calls get distinct numbers; the first thread is "name-0", the next
    // "name-1".
    val number = counter.getAndIncrement()
    return Thread(task).also {
      it.name = "$name-$number"
      it.priority = priority
      it.isDaemon = false
      it.setUncaughtExceptionHandler { _, e ->
        Logg.wtf(tag, "Uncaught exception in thread $number of ExecutorService $name", e)
      }
    }
  }
}
