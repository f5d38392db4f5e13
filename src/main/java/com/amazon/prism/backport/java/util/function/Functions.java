/*
 * Builds Function instances without default methods: each factory keeps its arguments in an
 * anonymous Function that applies them lazily on every call, and toStream adapts an Iterable into
 * a Stream.
 */
package com.amazon.prism.backport.java.util.function;

/**
 * Provides default method like behavior for the {@link Function} interface.
 */
public final class Functions {
    private Functions() {
        // Private constructor to prevent instantiation
    }

    public static <T> Function<T,T> identity() {
        return new Function<T,T>() {
            @Override
            public final T apply(final T input) {
                return input;
            }
        };
    }

    public static <T, V, R> Function<T,V> andThen(final Function<? super T,? extends R> thiz,
                                                  final Function<? super R,? extends V> after) {
        return new Function<T,V>() {
            @Override
            public final V apply(final T input) {
                // thiz runs first and its result feeds after; with thiz x -> x + 1 and after x ->
                // x * 2, input 3 gives 8.
                return after.apply(thiz.apply(input));
            }
        };
    }

    public static <T, V, R> Function<T,V> compose(final Function<? super R,? extends V> thiz,
                                                  final Function<? super T,? extends R> before) {
        return new Function<T,V>() {
            @Override
            public final V apply(final T input) {
                // This is the reverse of andThen: before runs first, so before x -> x + 1 with
                // thiz x -> x * 2 also turns 3 into 8.
                return thiz.apply(before.apply(input));
            }
        };
    }

    public static <T> Function<Object,T> castTo(final Class<T> targetClass) {
        return new Function<Object,T>() {
            @Override
            public final T apply(final Object input) {
                // Class.cast passes null through unchanged and throws ClassCastException for a
                // non-null input that is not a targetClass instance.
                return targetClass.cast(input);
            }
        };
    }

    public static <E> Function<Iterable<E>,Stream<E>> toStream() {
        return new Function<Iterable<E>,Stream<E>>() {
            @Override
            public final Stream<E> apply(Iterable<E> inputs) {
                return Stream.of(inputs);
            }
        };
    }

}
