package com.amazon.prism.profiling

import com.amazon.p11.spy.logging.Logg

object Profiler {
  private val TAG = Profiler::class.java.simpleName
  private const val CALLER_INDEX_IN_STACKTRACE_NORMAL = 3
  /**
   * Frames are counted from the top of the current thread's stack trace. Adding or removing any
   * call between the caller and the lookup changes which frame supplies the operation name.
   */
  private const val CALLER_INDEX_IN_STACKTRACE_WITH_DEFAULT_ARGUMENTS = 4

  /**
   * measures the time taken to run the given [block] function.
   * The operation name is derived from the calling class and method.
   *
   * @param runPostProcessingInBg Optional boolean flag; when true the elapsed time is logged at
   * debug level instead of info level.
   * @param block Function block whose execution time is to be measured
   *
   * @return Result from the block
   */
  fun <T> measure(
    runPostProcessingInBg: Boolean = false,
    block: () -> T
  ): T {
    // The stack trace has to be taken directly inside this function, because taking it in a helper
    // reads the wrong frame.
    val callerMethod = callerMethod(Thread.currentThread().stackTrace, "measure\$default")
    return measure(runPostProcessingInBg, callerMethod, block)
  }

  /**
   * measures the time taken to run the given [block] function.
   *
   * @param runPostProcessingInBg Optional boolean flag; when true the elapsed time is logged at
   * debug level instead of info level.
   * @param operation Name of the operation that is being measured
   * @param block Function block whose execution time is to be measured
   *
   * @return Result from the block
   */
  fun <T> measure(
    runPostProcessingInBg: Boolean = false,
    operation: String,
    block: () -> T
  ): T {
    val startTime = TimeUtil.getCurrentTime()
    try {
      return block()
    } finally {
      // Logging runs in finally, so a block that throws is still timed and logged, and the
      // exception then propagates unchanged.
      logElapsedTime(operation, startTime, runPostProcessingInBg)
    }
  }

  /**
   * measures the time taken to run the given suspend [block] function.
   * The operation name is derived from the calling class and method.
   *
   * @param runPostProcessingInBg Optional boolean flag; when true the elapsed time is logged at
   * debug level instead of info level.
   * @param block Function block whose execution time is to be measured
   *
   * @return Result from the block
   */
  suspend fun <T> measureSuspend(
    runPostProcessingInBg: Boolean = false,
    block: suspend () -> T
  ): T {
    val callerMethod = callerMethod(Thread.currentThread().stackTrace, "measureSuspend\$default")
    return measureSuspend(runPostProcessingInBg, callerMethod, block)
  }

  /**
   * measures the time taken to run the given suspend [block] function.
   *
   * @param runPostProcessingInBg Optional boolean flag; when true the elapsed time is logged at
   * debug level instead of info level.
   * @param operation Name of the operation that is being measured
   * @param block Function block whose execution time is to be measured
   *
   * @return Result from the block
   */
  suspend fun <T> measureSuspend(
    runPostProcessingInBg: Boolean = false,
    operation: String,
    block: suspend () -> T
  ): T {
    // Elapsed time is wall time, so it includes any time the block spends suspended as well as
    // time spent running.
    val startTime = TimeUtil.getCurrentTime()
    try {
      return block()
    } finally {
      logElapsedTime(operation, startTime, runPostProcessingInBg)
    }
  }

  /**
   * Names the caller in a stack trace taken directly inside measure or measureSuspend. The caller
   * sits one frame deeper when it went through the synthetic [defaultArgumentsMethod].
   */
  private fun callerMethod(stackTrace: Array<StackTraceElement>, defaultArgumentsMethod: String): String {
    val callerIndex =
      if (stackTrace[CALLER_INDEX_IN_STACKTRACE_NORMAL].methodName == defaultArgumentsMethod) {
        CALLER_INDEX_IN_STACKTRACE_WITH_DEFAULT_ARGUMENTS
      } else {
        CALLER_INDEX_IN_STACKTRACE_NORMAL
      }
    return with(stackTrace[callerIndex]) {
      // Class.forName takes the binary class name and simpleName drops the package, so a caller
      // com.example.Foo.load is logged as "Foo.load".
      Class.forName(className).simpleName + "." + methodName
    }
  }

  /**
   * Logs the time elapsed since [startTime] for the given operation.
   *
   * @param operation Name of the operation that we want to see profile of.
   * @param startTime Start time of the operation
   * @param runPostProcessingInBg Optional boolean flag; when true the elapsed time is logged at
   * debug level instead of info level.
   */
  @JvmOverloads
  fun logElapsedTime(operation: String, startTime: Long, runPostProcessingInBg: Boolean = false) {
    val message = "$operation took ${TimeUtil.getElapsedTime(startTime)} ms"
    // The flag only picks the log level, and logging always happens on the calling thread.
    if (runPostProcessingInBg) {
      Logg.d(TAG, message)
    } else {
      Logg.i(TAG, message)
    }
  }
}
