package com.amazon.prism.backport.java.util.function;

/**
 * Provides default method like behavior for the {@link Consumer} interface.
 */
public final class Consumers {
    private Consumers() {
        // Private constructor to prevent instantiation
    }

    public static <T> Consumer<T> andThen(final Consumer<T> thiz, final Consumer<? super T> after) {
        return new Consumer<T>() {
            @Override
            public final void accept(final T value) {
                // thiz runs before after; an exception from thiz skips after.
                thiz.accept(value);
                after.accept(value);
            }
        };
    }
}
