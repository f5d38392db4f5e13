package com.amazon.prism.backport.guava;

/**
 * Subset of the Guava style precondition checks, additionally defines {@link #checkNonNegative(int, Object)}
 */
@SuppressWarnings("unused,WeakerAccess")
public final class Preconditions {
    private Preconditions() {
        // Private constructor to prevent instantiation
    }

    /**
     * Returns the reference so the check can sit inside an assignment; a null message becomes the
     * text "null".
     */
    public static <T> T checkNotNull(final T reference, final Object errorMessage) {
        if (reference == null) {
            throw new NullPointerException(String.valueOf(errorMessage));
        }
        return reference;
    }

    /**
     * The template is expanded with String.format, so it takes specifiers such as %s and %d, and
     * it is formatted only on failure.
     */
    public static <T> T checkNotNull(final T reference, final String errorMessageTemplate,
                                     final Object... errorMessageArgs) {
        if (reference == null) {
            throw new NullPointerException(String.format(errorMessageTemplate, errorMessageArgs));
        }
        return reference;
    }

    /**
     * The overloads without a message throw with no detail text.
     */
    public static void checkArgument(final boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }

    public static void checkArgument(final boolean expression, final Object errorMessage) {
        if (!expression) {
            throw new IllegalArgumentException(String.valueOf(errorMessage));
        }
    }

    public static void checkState(final boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }

    public static void checkState(final boolean expression, final Object errorMessage) {
        if (!expression) {
            throw new IllegalStateException(String.valueOf(errorMessage));
        }
    }

    /**
     * Ensures a non-negative integer with errorMessage as the message included in any exceptions thrown. If x is
     * non-negative then x is returned, otherwise an {@link IllegalArgumentException} is thrown.
     *
     * @param x            the integer to check
     * @param errorMessage message
     * @return the validated integer given if that check passes
     */
    public static int checkNonNegative(final int x, final Object errorMessage) {
        // Zero passes; only values below zero throw.
        checkArgument(x >= 0, errorMessage);
        return x;
    }
}
