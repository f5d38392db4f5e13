package com.amazon.prism.backport.java.util.function;

import com.amazon.prism.backport.java.lang.FunctionalInterface;

/**
 * Standard java interface denoting a function applied to the same type.
 */
@FunctionalInterface
public interface UnaryOperator<T> extends Function<T,T> {
}
