package com.amazon.prism.backport.java.util.function;

import com.amazon.prism.backport.java.lang.FunctionalInterface;

/**
 * Standard java interface representing the existence or non-existence of some condition, indicated by
 * the output of type Boolean. Note that there is no requirement for the implementations to return the
 * same value for the same input i.e. this is not guaranteed to be side effect free.
 */
@FunctionalInterface
public interface BiPredicate<T,U> {
    /**
     * Returns whether the pair of arguments meets the condition.
     */
    boolean test(T one, U another);
}
