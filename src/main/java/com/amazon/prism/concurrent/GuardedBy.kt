package com.amazon.prism.concurrent

/**
 * An annotation used to denote that the field should NOT be accessed without acquiring a lock on [objectMonitors].
 */
@Target(
    AnnotationTarget.FUNCTION,
    AnnotationTarget.FIELD, AnnotationTarget.LOCAL_VARIABLE
)
/**
 * Source retention means the lock is neither checked nor enforced at runtime.
 */
@Retention(AnnotationRetention.SOURCE)
annotation class GuardedBy(vararg val objectMonitors: String)
