package com.amazon.prism.backport.java.util.function;

import com.amazon.prism.backport.java.lang.FunctionalInterface;

/**
 * Standard Java interface denoting a function of type T -> R
 */
@FunctionalInterface
public interface Function<T,R> {
    /**
     * Maps one input of type T to a result of type R.
     */
    R apply(T input);
}
