package com.amazon.prism.backport.java.util.function;

import com.amazon.prism.backport.java.lang.FunctionalInterface;

/**
 * Standard Java interface denoting a function which produces an instance of some type.
 * @param <T> type of the supplied value
 */
@FunctionalInterface
public interface Supplier<T> {
    /**
     * Produces a value on each call; callers such as Optional.orElseGet reject null.
     */
    T get();
}
