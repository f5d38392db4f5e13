/*
 * Declares a string-keyed key-value contract: synchronous operations that report success as a
 * boolean, long-valued variants, a snapshot of all entries, and async counterparts that return
 * nothing to the caller.
 */
package com.amazon.prism.android.service.store;

import java.util.Map;

public interface Store {

    boolean put(String key, String value);

    String get(String key);

    boolean remove(String key);

    boolean clear();

    boolean putLong(String key, long value);

    long getLong(String key);

    Map<String, String> getAll();

    void putAsync(String key, String value);

    void removeAsync(String key);

    void putLongAsync(String key, long value);

    void clearAsync();
}
