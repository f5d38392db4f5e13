package com.amazon.prism.backport.java.util.function;

import com.amazon.prism.backport.java.lang.FunctionalInterface;

/**
 * Standard java interface representing a function accepting two arguments and returning a result of
 * the function
 */
@FunctionalInterface
public interface BiFunction<T,U,R> {
    /**
     * Maps two arguments to a single result of type R.
     */
    R apply(T one, U another);
}
