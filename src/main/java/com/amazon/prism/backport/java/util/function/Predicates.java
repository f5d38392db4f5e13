/*
 * Builds Predicate instances without default methods: each static method captures its arguments in
 * an anonymous Predicate that is evaluated on each test call. The combinators and, or and not wrap
 * other predicates, while isEqual, existsIn and both isInstance overloads test against a value
 * fixed when the predicate is made.
 */
package com.amazon.prism.backport.java.util.function;

import java.util.Collection;

/**
 * Provides default method like behavior for the {@link Predicate} interface.
 */
public final class Predicates {
    private Predicates() {
        // Private constructor to prevent instantiation
    }

    public static <T> Predicate<T> notNull() {
        return new Predicate<T>() {
            @Override
            public final boolean test(final T input) {
                return input != null;
            }
        };
    }

    public static <T> Predicate<T> and(final Predicate<? super T> thiz,
                                       final Predicate<? super T> other) {
        return new Predicate<T>() {
            @Override
            public final boolean test(final T input) {
                // && short-circuits, so other is never tested on an input that thiz rejects.
                return thiz.test(input) && other.test(input);
            }
        };
    }

    public static <T> Predicate<T> or(final Predicate<? super T> thiz,
                                      final Predicate<? super T> other) {
        return new Predicate<T>() {
            @Override
            public final boolean test(final T input) {
                return thiz.test(input)
                        || other.test(input);
            }
        };
    }

    public static <T> Predicate<T> isEqual(final Object ref) {
        // The null case is decided once at creation, so the returned predicate never calls equals
        // on a null ref; a null ref matches only a null input.
        if (ref == null) {
            return new Predicate<T>() {
               @Override
               public final boolean test(final T input) {
                   return input == null;
               }
            };
        } else {
            return new Predicate<T>() {
                @Override
                public final boolean test(final T input) {
                    return ref.equals(input);
                }
            };
        }
    }

    public static <T> Predicate<T> existsIn(final Collection<T> collection) {
        return new Predicate<T>() {
            @Override
            public final boolean test(final T input) {
                // The collection is held by reference, so later changes to it change which inputs
                // match.
                return collection.contains(input);
            }
        };
    }

    public static <T> Predicate<T> not(final Predicate<? super T> predicate) {
        return new Predicate<T>() {
            @Override
            public final boolean test(final T input) {
                return !predicate.test(input);
            }
        };
    }

    public static Predicate<Object> isInstance(final Class<?> matchedClass) {
        return new Predicate<Object>() {
            @Override
            public final boolean test(final Object input) {
                // Class.isInstance returns false for a null input, so null never matches.
                return matchedClass.isInstance(input);
            }
        };
    }

    public static <T> Predicate<Class<? extends T>> isInstance(final Object matchedObject) {
        return new Predicate<Class<? extends T>>() {
            @Override
            public final boolean test(final Class<? extends T> input) {
                // Here the roles are swapped: the class is the tested value and matchedObject is
                // fixed; with matchedObject an Integer, Number.class passes and String.class
                // fails.
                return input.isInstance(matchedObject);
            }
        };
    }
}
