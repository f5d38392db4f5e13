/*
 * Static helpers let Java callers iterate, search, build and filter sets, and they treat a null
 * input set as having no elements.
 */
package com.amazon.prism.utils

import com.amazon.prism.android.util.arraySet
import com.amazon.prism.android.util.arraySetOf
import com.amazon.prism.backport.java.util.function.Consumer
import com.amazon.prism.backport.java.util.function.Predicate

import java.util.Arrays
import java.util.Collections
import java.util.LinkedHashSet

object Sets {
    @JvmStatic
    fun <T : Any?> each(set: Set<T>?, consumer: Consumer<T>) {
        set?.forEach {
            consumer.accept(it)
        }
    }

    @JvmStatic
    fun <T> find(set: Set<T>?, predicate: Predicate<T>): T? {
        // Returns the first passing element in iteration order, or null when the set is null or
        // nothing passes.
        return set?.find {
            predicate.test(it)
        }
    }

    @JvmStatic
    fun <T : Any?> of(vararg items: T): Set<T> = arraySetOf(Arrays.asList(*items))

    @JvmStatic
    fun <T : Any?> linkedHashSetOf(vararg items: T): LinkedHashSet<T> = LinkedHashSet<T>(items.asList())

    @JvmStatic
    fun <T> unmodifiableSet(vararg items: T): Set<T> = Collections.unmodifiableSet(of(*items))

    @JvmStatic
    fun <T : Any?> filter(set: Set<T>?, predicate: Predicate<T>): Set<T> {
        // Built fresh even for null input, so the result is never null.
        val result: MutableSet<T> = arraySet()
        set?.forEach {
            if (predicate.test(it)) {
                result.add(it)
            }
        }
        return result
    }
}
