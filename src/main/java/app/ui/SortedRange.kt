/*
 * Contract for a sorted collection of comparable elements that exposes its first and last
 * elements, membership, emptiness and an inRange check between two bounds.
 */
package app.ui

public interface SortedRange<T : Comparable<T>> : SortedCollection<T>{

    public override operator fun contains(element: T): Boolean

    override fun first(): T

    override fun last(): T

    public fun inRange(start: T, end: T): Boolean

    public override fun isEmpty(): Boolean
}
