package com.amazon.prism.backport.java.util;

import com.amazon.prism.backport.java.util.function.Consumer;
import com.amazon.prism.backport.java.util.function.Function;
import com.amazon.prism.backport.java.util.function.Predicate;
import com.amazon.prism.backport.java.util.function.Supplier;

import java.util.NoSuchElementException;

/**
 * Backport of the Java Optional, a container which may or may not hold a non-null value, for use in
 * place of `null`
 * @param <T> type of the value
 */
@SuppressWarnings({"WeakerAccess", "unused"})
public class Optional<T> {

    // Holds null exactly when mPresent is false.
    private T mValue;
    private boolean mPresent;

    /**
     * Construct an empty Optional.
     */
    protected Optional() {
        this(null);
    }

    /**
     * Construct an Optional from a value. The value may be null
     * @param value the value, or null for an empty Optional
     */
    protected Optional(final T value) {
        // Presence is derived from the value, so a present Optional never wraps null.
        mPresent = (value != null);
        mValue = value;
    }

    /**
     * Empty Optional
     * @param <T> type
     * @return an empty Optional
     */
    public static<T> Optional<T> empty() {
        // Each call allocates a new empty instance; test with isPresent or equals, not ==.
        return new Optional<>();
    }

    /**
     * Optional wrapping a non-null value
     * @param value a non null value
     * @param <T> type
     * @return Optional wrapping a non-null value
     */
    public static <T> Optional<T> of(final T value) {
        // Unlike ofNullable, a null argument fails here at once.
        if (value == null) throw new NullPointerException("Null value passed to Optional");
        return new Optional<>(value);
    }

    /**
     * Optional a non-null value or an empty optional if the value is null
     * @param value a T or null
     * @param <T> type
     * @return Optional
     */
    public static <T> Optional<T> ofNullable(final T value) {
        return new Optional<>(value);
    }

    /**
     *
     * @return the mValue
     * @throws NoSuchElementException if the Optional is empty
     */
    public T get() {
        if (!isPresent()) {
            throw new NoSuchElementException("Attempting to get an empty Optional");
        }
        return mValue;
    }

    /**
     *
     * @return true if a mValue is present
     */
    public boolean isPresent() {
        return mPresent;
    }

    /**
     * if a mValue is present, invoke the specified consumer with the mValue otherwise no
     * action is taken
     * @param consumer block to consume the present mValue
     */
    public void ifPresent(final Consumer<? super T> consumer) {
        if (isPresent())
            consumer.accept(mValue);
    }

    /**
     * An Optional containing the mValue if a mValue is present and matches the predicate,
     * otherwise an empty Optional
     * @param predicate a Predicate to apply to a mValue
     * @return an optional
     */
    public Optional<T> filter(final Predicate<? super T> predicate) {
        // Returns this same instance when it passes, not a copy; the predicate is never called on
        // an empty Optional.
        return (this.isPresent() && predicate.test(this.mValue)) ? this : Optional.empty();
    }

    /**
     * If a mValue is present, apply the function to the mValue, otherwise return an empty
     * Optional. A null result of the function also gives an empty Optional
     * @param mapper mapping function
     * @param <U> result type
     * @return an Optional holding the mapped value
     */
    public <U> Optional<U> map(final Function<? super T, ? extends U> mapper) {
        // Going through the constructor turns a null mapper result into an empty Optional.
        return this.isPresent() ? new Optional<>(mapper.apply(this.mValue))
                                : empty();
    }

    /**
     * If a mValue is present, apply a mapping, the result of which is assumed to be an Optional,
     * otherwise return an empty Optional
     * @param mapper mapping function returning an Optional
     * @param <U> result type
     * @return the Optional returned by the mapper, or an empty Optional
     */
    public <U> Optional<U> flatMap(final Function<? super T, Optional<U>> mapper) {
        if (this.isPresent()) {
            final Optional<U> optional = mapper.apply(this.mValue);
            // The mapper must return an Optional; a null result throws instead of being treated as
            // empty.
            if (optional == null) {
                throw new NullPointerException("Mapper returns null Optional");
            } else {
                return optional;
            }
        } else {
            return empty();
        }
    }

    /**
     * Similar to {@link #get()} but returns null if no mValue is present
     * @return the mValue or null
     */
    public T orNull() {
        return this.isPresent() ? this.get()
                                : null;
    }

    /**
     * If a mValue is present, return it, otherwise return the specified other mValue
     * @param other the mValue to use if a mValue is not present
     * @return the mValue or other
     */
    public T orElse(final T other) {
        // Routes through orElseGet, so a null other throws NullPointerException when this is
        // empty; orNull gives a null fallback.
        return orElseGet(new Supplier<T>() {
            @Override
            @SuppressWarnings("unchecked")
            public T get() {
                return other;
            }
        });
    }

    /**
     * If a mValue is present, return it, otherwise use a Supplier to generate a mValue
     * @param other a Supplier to generate a mValue if no mValue is present
     * @return the mValue or the generated value
     */
    public T orElseGet(final Supplier<? extends T> other) {
        if (isPresent()) {
            return mValue;
        }
        // The supplier is called only when empty, and a null result throws rather than being
        // returned.
        final T generated = other.get();
        if (generated == null) {
            throw new NullPointerException("Null value supplied to Optional");
        } else {
            return generated;
        }
    }

    /**
     * If a mValue is, present, return it, otherwise use a Supplier to generate an exception
     * @param other a Supplier of the exception to throw
     * @param <X> exception type
     * @return the mValue
     * @throws X if no mValue is present
     */
    public <X extends Throwable> T orElseThrow(final Supplier<? extends X> other) throws X {
        if (isPresent()) {
            return mValue;
        }
        final Throwable generated = other.get();
        if (generated == null) {
            throw new NullPointerException("Null exception supplied to Optional");
        } else {
            // Unchecked cast; the supplier's declared type is what makes the thrown value an X.
            throw (X)generated;
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean equals(final Object obj) {
        if (obj == null) {
            return false;
        } else if (!(obj instanceof Optional)) {
            return false;
        } else {
            // The type argument is not checked at runtime; only the held values are compared.
            final Optional<T> other = (Optional<T>)obj;
            if (this.isPresent()) {
                // An empty other holds null, and equals with null gives false, so a present value
                // never equals an empty Optional.
                return this.mValue.equals(other.mValue);
            } else {
                // Two empty Optionals are equal whatever their type arguments.
                return !other.isPresent();
            }
        }
    }

    @Override
    public int hashCode() {
        // Empty hashes to 0, matching all empty Optionals being equal.
        return isPresent() ? get().hashCode() : 0;
    }

    @Override
    public String toString() {
        // An empty Optional prints as None.
        return isPresent() ? "Optional(" + mValue + ")" : "None";
    }
}
