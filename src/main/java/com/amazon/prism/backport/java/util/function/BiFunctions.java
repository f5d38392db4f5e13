package com.amazon.prism.backport.java.util.function;

/**
 * Provides default method like behavior for the {@link BiFunction} interface.
 */
public final class BiFunctions {
    private BiFunctions() {
        // Private constructor to prevent instantiation
    }

    public static <T, U, V, R> BiFunction<T,U,V> andThen(final BiFunction<T,U,R> thiz,
                                                         final Function<? super R,? extends V> after) {
        return new BiFunction<T,U,V>() {
            @Override
            public final V apply(final T first, final U second) {
                // thiz is applied first and only its result is passed to after.
                return after.apply(thiz.apply(first, second));
            }
        };
    }
}
