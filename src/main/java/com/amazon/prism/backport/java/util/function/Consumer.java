package com.amazon.prism.backport.java.util.function;

import com.amazon.prism.backport.java.lang.FunctionalInterface;

/**
 * Standard java Consumer interface. Represents a function which takes a value and has side effects
 * but returns <code>void</code>
 * @param <T> type of the consumed value
 */
@FunctionalInterface
public interface Consumer<T> {
    /**
     * Performs the side effect on arg; nothing is returned.
     */
    void accept(T arg);
}
