package com.amazon.prism.backport.java.util.function;

import com.amazon.prism.backport.java.util.Optional;
import com.amazon.prism.utils.Iterators;

import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * A stream of operations applied to the elements of an underlying Iterable, for single threaded use.
 * @param <E> element type
 */
public final class Stream<E> {

    /**
     * Every operation asks this for a fresh iterator, so how many passes a stream allows depends
     * on the Iterable behind it.
     */
    private final Iterable<E> mIterable;

    private Stream(final Iterable<E> iterable) {
        mIterable = iterable;
    }

    /**
     * Construct a stream from a static array
     * @param array the array
     * @param <E> type
     * @return a Stream composing the array
     */
    public static<E> Stream<E> of(final E[] array) {
        // Arrays.asList is a view, so later writes to the array show in the stream.
        return new Stream<>(Arrays.asList(array));
    }

    /**
     * Construct a stream source from an iterable
     * @param iterable source of the elements
     * @param <E> type
     * @return a Stream composing the source
     */
    public static <E> Stream<E> of(final Iterable<E> iterable) {
        return new Stream<>(iterable);
    }

    /**
     * Construct a stream source from an iterator.
     * @param iterator input
     * @param <T> element type
     * @return a Stream composing the source
     */
    public static <T> Stream<T> of(final Iterator<T> iterator) {
        // Hands back the same iterator on every call, so a stream built from an iterator can be
        // traversed only once.
        return of(new Iterable<T>() {
            @Override
            public final Iterator<T> iterator() {
                return iterator;
            }
        });
    }

    /**
     * Append the contents of a stream to another stream.
     * @param first  the original stream
     * @param second the stream to append
     * @param <E>    type
     * @return a stream composing the concatenation elements of two streams
     */
    public static <E> Stream<E> concat(final Stream<E> first, final Stream<E> second) {
        // Iterators are taken from both streams now, using up a pass of each source; the result is
        // itself single-pass.
        return of(Iterators.<E>concat(first.mIterable.iterator(),
                                      second.mIterable.iterator()));
    }

    /**
     * Map a stream to a new type via a function i.e. convert from one type to another
     * @param mapper mapping function imposed on elements
     * @param <T>    resultant stream type
     * @return resultant stream type
     */
    public final <T> Stream<T> map(final Function<? super E,T> mapper) {
        // Built from one iterator of this stream, so the result can be traversed only once;
        // filter, limit and concat share this.
        return of(Iterators.map(mIterable.iterator(), mapper));
    }

    /**
     * @param predicate decides which elements are kept
     * @return a filtered stream according to some predicate that decides which elements are applicable
     */
    public final Stream<E> filter(final Predicate<? super E> predicate) {
        return of(Iterators.filter(mIterable.iterator(), predicate));
    }

    /**
     * @param size maximum number of elements
     * @return a stream comprised of at most the first size elements in the current stream
     */
    public final Stream<E> limit(final long size) {
        return of(Iterators.limit(mIterable.iterator(), size));
    }

    /**
     * Consumes one iterator; for an iterator-backed stream nothing is left afterwards.
     */
    public final List<E> toList() {
        return Iterators.toList(mIterable.iterator());
    }

    public final Set<E> toSet() {
        return Iterators.toSet(mIterable.iterator());
    }

    /**
     * Consume a stream and return true if all of the elements match a predicate or not. An important detail here is
     * the fact that if the stream is infinite there is no guarantee that the execution of this operation will
     * terminate unless supplied by a predicate that guarantees a false result within the available elements of the
     * stream.
     * @param predicate the predicate to test if all elements match
     * @return true if all elements match the predicate and there are no further elements in the stream
     * to consider
     */
    public final boolean allMatch(final Predicate<? super E> predicate) {
        // An empty stream gives true; iteration stops at the first failing element.
        for (final E curr : mIterable) {
            if (!predicate.test(curr)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Consume a stream and return the first matching element from this stream that matches some predicate
     * @param predicate the predicate to test if any elements match
     * @return the first matching element if it exists in this stream or an empty optional otherwise
     */
    public final Optional<E> findFirst(final Predicate<? super E> predicate) {
        for (final E curr : mIterable) {
            if (predicate.test(curr)) {
                // Optional.of throws NullPointerException when the matching element is null.
                return Optional.of(curr);
            }
        }
        return Optional.empty();
    }

    /**
     * @return the first value in a stream or an empty optional if the stream is empty
     */
    public final Optional<E> first() {
        final Iterator<E> iterator = mIterable.iterator();
        if (iterator.hasNext()) {
            // A null first element throws NullPointerException from Optional.of.
            return Optional.of(iterator.next());
        }
        return Optional.empty();
    }

    /**
     * Instead of transforming each input value of the stream to a single output, transform the input to a
     * stream of outputs. For a given operation, each input of the current stream will map onto zero or
     * more outputs, forming the output stream.
     * @param mapper a function that maps each input element to a stream of zero or more output values
     * @param <R>    the resultant stream type
     * @return a stream consisting of multiple different elements of a single result stream
     */
    public final <R> Stream<R> flatMap(
            final Function<? super E, Stream<R>> mapper) {
        // Starts from an empty stream so an empty source yields an empty result.
        Stream<R> resultStream = Stream.of(Collections.<R>emptyList());
        for (final E curr : mIterable) {
            // The mapper runs on every element here, in order, not later when the result is read.
            final Stream<R> curStream = mapper.apply(curr);
            // Each pass wraps the previous result in another concat, so n elements give n nested
            // layers.
            resultStream = Stream.<R>concat(resultStream, curStream);
        }
        return resultStream;
    }

    /**
     * Apply a consumer to each element of the stream
     * @param consumer the consumer of stream elements
     */
    public final void forEach(final Consumer<? super E> consumer) {
        for (E curr : mIterable) {
            // Elements are visited in the iterable's order; an exception from the consumer stops
            // the loop.
            consumer.accept(curr);
        }
    }
}
