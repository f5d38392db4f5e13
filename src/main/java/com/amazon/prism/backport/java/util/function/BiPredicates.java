/*
 * Combines BiPredicate instances without default methods: each static method keeps its operands in
 * an anonymous BiPredicate that tests them against the same pair of arguments on every call, so
 * nothing is evaluated when the combination is built.
 */
package com.amazon.prism.backport.java.util.function;

/**
 * Provides default method like behavior for the {@link BiPredicate} interface.
 */
public final class BiPredicates {
    private BiPredicates() {
        // Private constructor to prevent instantiation
    }

    public static <T, U> BiPredicate<T,U> and(final BiPredicate<T,U> thiz,
                                              final BiPredicate<? super T, ? super U> other) {
        return new BiPredicate<T,U>() {
            @Override
            public final boolean test(final T first, final U second) {
                // && short-circuits, so other is never called for a pair that thiz rejects, and
                // any side effects of other are skipped for it.
                return thiz.test(first, second) && other.test(first, second);
            }
        };
    }

    public static <T, U> BiPredicate<T,U> or(final BiPredicate<T,U> thiz,
                                              final BiPredicate<? super T, ? super U> other) {
        return new BiPredicate<T,U>() {
            @Override
            public final boolean test(final T first, final U second) {
                // || stops once thiz returns true, so other runs only for pairs that thiz rejects.
                return thiz.test(first, second)
                        || other.test(first, second);
            }
        };
    }

    public static <T, U> BiPredicate<T,U> negate(final BiPredicate<T,U> thiz) {
        return new BiPredicate<T,U>() {
            @Override
            public final boolean test(final T first, final U second) {
                return !thiz.test(first, second);
            }
        };
    }
}
