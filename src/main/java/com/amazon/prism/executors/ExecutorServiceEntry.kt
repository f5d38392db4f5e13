/*
 * Pairs a pool with the thread count it was created for.
 */
package com.amazon.prism.executors

import java.util.concurrent.ThreadPoolExecutor

internal data class ExecutorServiceEntry(
  val executor: ThreadPoolExecutor,
  val numThreads: Int
)
