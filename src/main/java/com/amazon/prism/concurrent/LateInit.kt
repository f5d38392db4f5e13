package com.amazon.prism.concurrent

/**
 * Marks a field that is initialized after construction.
 */
@Target(AnnotationTarget.FIELD)
@Retention(AnnotationRetention.SOURCE)
annotation class LateInit
