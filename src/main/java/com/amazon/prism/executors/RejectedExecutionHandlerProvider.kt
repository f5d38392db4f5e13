/*
 * Chooses the rejection handler to attach to a pool by its name.
 */
package com.amazon.prism.executors

import java.util.concurrent.RejectedExecutionHandler

interface RejectedExecutionHandlerProvider {
  fun getForName(threadPoolName: String): RejectedExecutionHandler
}
