package com.amazon.prism.backport.java.util.function;

/**
 * Provides default method like behavior for the {@link BiConsumer} interface.
 */
public final class BiConsumers {
    private BiConsumers() {
        // Private constructor to prevent instantiation
    }

    /**
     * Both consumers receive the same two arguments, in the same order.
     */
    public static <T, U> BiConsumer<T,U> andThen(final BiConsumer<T,U> thiz,
                                                 final BiConsumer<? super T,? super U> after) {
        return new BiConsumer<T,U>() {
            @Override
            public final void accept(final T first,
                                     final U second) {
                // thiz runs first; if it throws, after is never called.
                thiz.accept(first, second);
                after.accept(first, second);
            }
        };
    }
}
