package com.amazon.prism.backport.java.util.function;

import java.util.Comparator;

/**
 * Provides default method like behavior for the {@link BinaryOperator} interface.
 */
public class BinaryOperators {
    private BinaryOperators() {
        // Private constructor to prevent instantiation
    }

    public static <T> BinaryOperator<T> maxBy(final Comparator<T> comparator) {
        return new BinaryOperator<T>() {
            @Override
            public final T apply(final T a, final T b) {
                // On a tie, when compare returns 0, a is returned, so the first argument wins.
                if (comparator.compare(a, b) >= 0) {
                    return a;
                } else {
                    return b;
                }
            }
        };
    }

    public static <T> BinaryOperator<T> minBy(final Comparator<T> comparator) {
        return new BinaryOperator<T>() {
            @Override
            public final T apply(final T a, final T b) {
                // On a tie a is returned here too, so maxBy and minBy agree when the arguments
                // compare equal.
                if (comparator.compare(a, b) <= 0) {
                    return a;
                } else {
                    return b;
                }
            }
        };
    }
}
