package com.amazon.prism.android.util;

import android.util.ArrayMap;

import java.util.AbstractSet;
import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

/**
 * Memory friendly unordered Set backed by an {@link ArrayMap}, with every element stored as a key
 * of the map.
 * <p>
 * @param <E> element type
 */
public class ArraySet<E> extends AbstractSet<E> implements Set<E> {
    /**
     * Dummy value stored in the map for every element.
     */
    private static final Object PRESENT = new Object();

    /**
     * Map used in order to provide memory friendly unordered Set.
     */
    private ArrayMap<E, Object> mMap;

    /**
     * Create a new empty ArraySet.
     */
    ArraySet() {
        // The map starts with its default capacity; the other constructor sizes it up front.
        mMap = new ArrayMap<E, Object>();
    }

    /**
     * Create a new ArraySet with initial capacity.
     *
     * @param capacity initial capacity of the backing map
     */
    ArraySet(final int capacity) {
        mMap = new ArrayMap<E, Object>(capacity);
    }

    /**
     * Construct a copy of provided set. Underlying values for the set will be shallow copied via
     * normal reference passing.
     *
     * @param set set to copy, may be null
     */
    ArraySet(final ArraySet<E> set) {
        // A null source gives an empty set rather than throwing.
        this();
        if (set != null) {
            addAll(set);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int size() {
        return mMap.size();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean isEmpty() {
        return mMap.isEmpty();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean contains(final Object o) {
        return mMap.containsKey(o);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    @SuppressWarnings("unchecked")
    public Iterator<E> iterator() {
        return mMap.keySet().iterator();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Object[] toArray() {
        return mMap.keySet().toArray();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public <T> T[] toArray(final T[] array) {
        return mMap.keySet().toArray(array);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean add(final E o) {
        // Every stored value is PRESENT, never null, so put returns null only when the element was
        // not already in the set.
        return mMap.put(o, PRESENT) == null;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean remove(final Object o) {
        // A non-null result means the element was present and has now been removed.
        return mMap.remove(o) != null;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean containsAll(final Collection<?> c) {
        return mMap.keySet().containsAll(c);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean addAll(final Collection<? extends E> collection) {
        boolean mutated = false;
        for (final E element : collection) {
            // Uses |= rather than || so every element is still added after the first change.
            mutated |= mMap.put(element, PRESENT) == null;
        }
        return mutated;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean retainAll(final Collection<?> c) {
        // Delegates to the map, which drops keys not found in c and reports whether any were
        // dropped.
        return mMap.retainAll(c);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean removeAll(final Collection<?> c) {
        boolean mutated = false;
        for (final Object element : c) {
            // Each element of c is removed on its own; a duplicate in c finds nothing the second
            // time and leaves the result unchanged.
            mutated |= remove(element);
        }
        return mutated;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void clear() {
        mMap.clear();
    }
}
