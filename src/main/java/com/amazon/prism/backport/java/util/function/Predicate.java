package com.amazon.prism.backport.java.util.function;

import com.amazon.prism.backport.java.lang.FunctionalInterface;

/**
 * Standard java interface which represents a function which is used to determine if an input object
 * matches a certain condition.
 * @param <T> type of the tested value
 */
@FunctionalInterface
public interface Predicate<T> {
    /**
     * Returns true when the input meets the condition.
     */
    boolean test(T input);
}
