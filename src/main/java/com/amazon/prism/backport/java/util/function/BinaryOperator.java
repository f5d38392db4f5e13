package com.amazon.prism.backport.java.util.function;

/**
 * Standard Java interface denoting a function applied to the same type. Note that this interface is
 * a subtype and could also be represented as a {@link BiFunction} since it is mere syntactic sugar.
 */
public interface BinaryOperator<T> extends BiFunction<T,T,T> {
}
