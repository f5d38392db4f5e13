package com.amazon.prism.concurrent

/**
 * An annotation used to indicate that an object or the methods within that object should only be used/called by a single thread.
 * The [ThreadConfined] annotation does not provide safety, instead it should be used as a blunt instrument to alert
 * developers that the thread confined object is inherently **not** thread-safe and is **never** expected to be.
 */
@Target(AnnotationTarget.CLASS, AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.SOURCE)
annotation class ThreadConfined
