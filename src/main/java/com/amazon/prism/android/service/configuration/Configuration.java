package com.amazon.prism.android.service.configuration;

import java.util.Set;

/**
 * Provides methods for getting the configured objects available for {@link AppConfiguration}.
 */
interface Configuration {

    /**
     * Returns the long value if one is configured. If one is not found, returns null.
     *
     * @param key the key to get a long value for.
     * @return the long value configured, or null if one was not found.
     */
    Long getLong(String key);

    /**
     * Returns the boolean value if one is configured. If one is not found, returns null.
     *
     * @param key the key to get a boolean value for.
     * @return the boolean value configured, or null if one was not found.
     */
    Boolean getBoolean(String key);

    /**
     * Returns the String value if one is configured. If one is not found, returns null.
     *
     * @param key the key to get a String value for.
     * @return the String value configured, or null if one was not found.
     */
    String getString(String key);

    /**
     * Returns the String set if one is configured. If one is not found, returns null or an empty set.
     *
     * @param key the key to get a String set value for.
     * @return the String set configured, or null or an empty set if one was not found.
     */
    Set<String> getStringSet(String key);
}
