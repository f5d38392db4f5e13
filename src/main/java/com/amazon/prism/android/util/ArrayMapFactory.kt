package com.amazon.prism.android.util

import android.util.ArrayMap

/**
 * @return A read-only Map<K,V>
 */
fun <K, V> arrayMapOf(vararg pairs: Pair<K, V>): Map<K, V> =
        if (pairs.isNotEmpty()) {
            ArrayMap<K, V>().apply { putAll(pairs) }
        } else {
            // Zero pairs allocate nothing; the result is read-only only through its declared type.
            emptyMap()
        }

/**
 * Creates a mutable map with [pairs].
 */
fun <K, V> mutableArrayMapOf(vararg pairs: Pair<K, V>): ArrayMap<K, V> = ArrayMap<K, V>().also { it.putAll(pairs) }

/**
 * Creates an empty Mutable Map
 */
fun <K, V> mutableArrayMapOf(): ArrayMap<K, V> = ArrayMap<K, V>()
