/*
 * Builds lazy iterator chains: concat, filter, map and limit each wrap their sources and read from
 * them only when hasNext() or next() is called. A chain such as limit(filter(source, p), 3)
 * therefore reads the source only as far as needed to find three matches. firstOrNull, toList and
 * toSet are the terminal steps that pull elements out. The wrappers keep using the source
 * iterators they were given, so advancing a source elsewhere while a wrapper is in use changes
 * what the wrapper returns.
 */
package com.amazon.prism.utils;

import com.amazon.prism.backport.java.util.function.Function;
import com.amazon.prism.backport.java.util.function.Predicate;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Set;

/**
 * Lazy iterator helpers.
 */
public final class Iterators {
    private Iterators() {
    }

    @SafeVarargs
    public static <T> Iterator<T> concat(final Iterator<T>... iterators) {
        return new ConcatIterator<T>(iterators);
    }

    public static <T> Iterator<T> filter(final Iterator<T> iterator, final Predicate<? super T> predicate) {
        return new FilterIterator<T>(iterator, predicate);
    }

    public static <T, R> Iterator<R> map(final Iterator<T> iterator, final Function<? super T, R> function) {
        return new MapIterator<T, R>(iterator, function);
    }

    public static <T> Iterator<T> limit(final Iterator<T> iterator, long limit) {
        return new LimitIterator<T>(iterator, limit);
    }

    /**
     * Advances the iterator by one element; a null result means either an empty iterator or a
     * first element that is null.
     */
    public static <T> T firstOrNull(final Iterator<T> iterator) {
        if (iterator.hasNext()) {
            return iterator.next();
        } else {
            return null;
        }
    }

    /**
     * Drains the iterator completely and keeps order and duplicates; the list is built locally and
     * returned only as a read-only view.
     */
    public static <T> List<T> toList(final Iterator<T> iterator) {
        final List<T> items = new ArrayList<T>();
        while (iterator.hasNext()) {
            items.add(iterator.next());
        }
        return Collections.unmodifiableList(items);
    }

    /**
     * Duplicates collapse by equals and hashCode, and the HashSet does not keep the iterator's
     * order.
     */
    public static <T> Set<T> toSet(final Iterator<T> iterator) {
        final Set<T> items = new HashSet<T>();
        while (iterator.hasNext()) {
            items.add(iterator.next());
        }
        return Collections.unmodifiableSet(items);
    }

    /**
     * Stops once mLimit elements have been handed out, without asking the source again, so the
     * source is never advanced past the limit. For example, a limit of 2 over a, b, c returns a
     * and b, after which hasNext is false and c stays unread. A limit of zero or less gives an
     * empty iterator.
     */
    static class LimitIterator<T> implements Iterator<T> {
        private final Iterator<T> mIterator;
        private final long mLimit;
        private int mNumberIterated;

        public LimitIterator(final Iterator<T> iterator, final long limit) {
            mIterator = iterator;
            mLimit = limit;
        }

        @Override
        public boolean hasNext() {
            if (mNumberIterated >= mLimit) {
                return false;
            }

            return mIterator.hasNext();
        }

        @Override
        public T next() {
            if (mNumberIterated >= mLimit) {
                throw new NoSuchElementException();
            }

            // Counts the element before delegating, so hasNext and next agree on when the limit
            // has been reached.
            mNumberIterated++;
            return mIterator.next();
        }
    }

    /**
     * Applies the function once per next() call, at the moment the element is taken; hasNext never
     * calls the function.
     */
    static class MapIterator<T, R> implements Iterator<R> {
        private final Iterator<T> mIterator;
        private final Function<? super T, R> mFunction;

        public MapIterator(final Iterator<T> iterator, final Function<? super T, R> function) {
            mIterator = iterator;
            mFunction = function;
        }

        @Override
        public boolean hasNext() {
            return mIterator.hasNext();
        }

        @Override
        public R next() {
            T input = mIterator.next();
            return mFunction.apply(input);
        }
    }

    static class FilterIterator<T> implements Iterator<T> {
        private final Predicate<? super T> mPredicate;
        private final Iterator<T> mIterator;
        /**
         * Holds one matching element read ahead by hasNext; mIsNextItemSet marks whether that
         * element is still waiting to be returned.
         */
        private T mNextItem;
        private boolean mIsNextItemSet;

        private FilterIterator(final Iterator<T> iterator, final Predicate<? super T> predicate) {
            mIterator = iterator;
            mPredicate = predicate;
        }

        @Override
        public boolean hasNext() {
            // Repeated hasNext calls do not advance the source further once a match is buffered.
            return mIsNextItemSet || setNextItem();
        }

        @Override
        public T next() {
            if (mIsNextItemSet || setNextItem()) {
                // Clearing the flag consumes the buffered item. For example, over 1, 2, 3, 4 with
                // an even-number predicate, hasNext reads 1 and 2 and buffers 2, next returns 2,
                // and the following next reads 3 and 4 and returns 4.
                mIsNextItemSet = false;
                return mNextItem;
            } else {
                throw new NoSuchElementException();
            }
        }

        /**
         * Traverses items in iterator until it finds an item that passes the predicate.
         * @return true if there is an item available, false otherwise
         */
        private boolean setNextItem() {
            while (mIterator.hasNext()) {
                T item = mIterator.next();
                // The predicate runs exactly once per source element, because rejected elements
                // are dropped and the match is buffered.
                if (mPredicate.test(item)) {
                    mNextItem = item;
                    mIsNextItemSet = true;
                    return true;
                }
            }
            return false;
        }
    }

    static class ConcatIterator<T> implements Iterator<T> {
        private final List<Iterator<T>> mIterators;
        /**
         * Index of the source currently being read; it moves forward only inside next(), never in
         * hasNext().
         */
        private int mIteratorIndex;

        private ConcatIterator(final Iterator<T>[] iterators) {
            // Arrays.asList returns a view backed by the passed array rather than a copy.
            mIterators = Arrays.asList(iterators);
        }

        @Override
        public boolean hasNext() {
            // Looks ahead past exhausted sources without moving mIteratorIndex; each empty source
            // in a row adds one level of recursion.
            return hasNextInRemainingIterators(mIteratorIndex);
        }

        // checks the iterator at index and, if exhausted, the ones after it
        private boolean hasNextInRemainingIterators(int index) {
            if (index >= mIterators.size()) {
                return false;
            }

            if (mIterators.get(index).hasNext()) {
                return true;
            } else {
                return hasNextInRemainingIterators(index + 1);
            }
        }

        @Override
        public T next() {
            // The index equals the number of sources only after every source has been found
            // exhausted, so nothing is left to return.
            if (mIteratorIndex >= mIterators.size()) {
                throw new NoSuchElementException();
            }

            Iterator<T> iterator = mIterators.get(mIteratorIndex);

            if (iterator.hasNext()) {
                return iterator.next();
            }

            // current iterator is exhausted, move on to the next one
            mIteratorIndex++;
            // Retries on the next source, so empty sources are skipped. For example, concat(empty,
            // [x]) moves the index from 0 to 1 and returns x.
            return next();
        }
    }
}
