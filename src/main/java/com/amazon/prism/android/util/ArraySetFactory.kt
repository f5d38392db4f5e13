/*
 * Builds sets backed by an ArraySet, using the ArraySet from this package below API level M and
 * android.util.ArraySet from M on.
 */
package com.amazon.prism.android.util

fun <E> arraySet(): MutableSet<E> = if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.M) ArraySet() else android.util.ArraySet()
fun <E> arraySet(initialCapacity: Int): MutableSet<E> = if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.M) ArraySet(initialCapacity) else android.util.ArraySet(initialCapacity)

fun <E> mutableArraySetOf(col: Collection<E>): Set<E> =
    if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.M) ArraySet<E>(col.size).apply {
        this.addAll(col)
    } else android.util.ArraySet<E>(col.size).apply {
        this.addAll(col)
    }

fun <E> arraySetOf(col: Collection<E>): Set<E> = mutableArraySetOf(col)

/**
 * A null receiver yields an empty set; otherwise the elements are copied into a new array set.
 */
fun <E> Set<E>?.toArraySet(): Set<E> = this?.let {
    mutableArraySetOf(this)
} ?: setOf()

/**
 * @return A read-only Set<T>
 */
fun <T> arraySetOf(vararg elements: T): Set<T> = if (elements.isNotEmpty()) {
    // Sized to the element count; an empty call returns the shared emptySet() instead.
    elements.toCollection(arraySet(elements.size))
} else {
    emptySet()
}

fun <T> mutableArraySetOf(): Set<T> = arraySet()

/**
 * Returns a new ArraySet<T> of *elements*.
 */
fun <T> mutableArraySetOf(vararg elements: T): Set<T> = elements.toCollection(arraySet(elements.size))
