/*
 * Lets an AbstractCollectionWrapper handle HashSet values: each untyped override casts its Any?
 * argument to a HashSet or element and hands off to a typed helper. getDescriptor reports a
 * SetDelegate built from the element descriptor of the constructor's descriptor. copy supplies a
 * fresh set, and insert adds elements to it one at a time.
 */
package app.ui

import java.util.HashSet

internal class DelegatingHashSet<E>(delegate: AbstractSerialDescriptor) :
    AbstractCollectionWrapper(delegate) {

    /**
     * Shadows the constructor parameter; it is built once and returned by getDescriptor.
     */
    private val delegate: SerialDescriptor = SetDelegate(delegate.getElementDescriptor())

    fun add(set: HashSet<E>, index: Int, element: E) {
        // The index is unused because a set has no positions; adding a duplicate leaves the set
        // unchanged.
        set.add(element)
    }

    @Suppress("UNCHECKED_CAST")
    override fun addAll(collection: Any?, size: Int) {
        // An argument that is not a HashSet fails here with ClassCastException.
        clearSet(collection as HashSet<E>, size)
    }

    fun clearSet(set: HashSet<E>, size: Int) {
        // Nothing to prepare for a HashSet.
    }

    override fun getDescriptor(): SerialDescriptor {
        return delegate
    }

    @Suppress("UNCHECKED_CAST")
    override fun toCollection(collection: Any?): Any? {
        return toHashSet(collection as Set<E>)
    }

    @Suppress("UNCHECKED_CAST")
    fun toHashSet(set: Set<out E>): HashSet<E> {
        // Reuses the argument when it already is a HashSet, otherwise copies it; e.g. a
        // LinkedHashSet of 3 elements becomes a new HashSet of 3.
        return (set as? HashSet<E>) ?: HashSet(set)
    }

    @Suppress("UNCHECKED_CAST")
    override fun sizeOf(collection: Any?): Int {
        return size(collection as HashSet<E>)
    }

    /**
     * Returns the size of the given [HashSet].
     */
    fun size(set: HashSet<E>): Int {
        return set.size
    }

    @Suppress("UNCHECKED_CAST")
    override fun toSet(collection: Any?): Set<*> {
        return asSet(collection as HashSet<E>)
    }

    fun asSet(set: HashSet<E>): Set<E> {
        return set
    }

    @Suppress("UNCHECKED_CAST")
    override fun insert(collection: Any?, index: Int, element: Any?) {
        add(collection as HashSet<E>, index, element as E)
    }

    override fun copy(): HashSet<E> {
        // Returns a new empty set each time; nothing from an earlier set carries over.
        return HashSet()
    }
}
