package com.amazon.prism.backport.java.util.function;

/**
 * Provides default method like behavior for the {@link UnaryOperator} interface.
 */
public class UnaryOperators {
    private UnaryOperators() {
        // Private constructor to prevent instantiation
    }

    public static <T> UnaryOperator<T> identity() {
        return new UnaryOperator<T>() {
            @Override
            public final T apply(final T input) {
                // A new instance on each call; the input, null included, comes back unchanged.
                return input;
            }
        };
    }
}
