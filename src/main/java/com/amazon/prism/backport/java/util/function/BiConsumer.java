package com.amazon.prism.backport.java.util.function;

import com.amazon.prism.backport.java.lang.FunctionalInterface;

/**
 * Standard Java BiConsumer interface, indicates a function which takes two arguments and returns no result
 */
@FunctionalInterface
public interface BiConsumer<T,U> {
    /**
     * Takes both arguments for their side effect and returns nothing.
     */
    void accept(T one, U another);
}
