/*
 * Kotlin wrappers over android.util.Range that convert to and from SortedCollection and build,
 * extend and intersect ranges, each delegating to Range's own methods.
 */
package app.ui

import android.util.Range

fun <T : Comparable<T>> SortedCollection<T>.toRange(): Range<T>
{
    return Range(this.lower, this.upper)
}

fun <T : Comparable<T>> Range<T>.extendWith(value: T): Range<T>
{
    return this.extend(value)
}

/**
 * Range.intersect throws IllegalArgumentException when the two ranges don't overlap.
 */
fun <T : Comparable<T>> Range<T>.intersectWith(other: Range<T>): Range<T>
{
    return this.intersect(other)
}

fun <T : Comparable<T>> rangeOf(lower: T, upper: T): Range<T>
{
    return Range(lower, upper)
}

fun <T : Comparable<T>> Range<T>.toComparableRange(): SortedCollection<T>
{
    return ComparableRange(this)
}

fun <T : Comparable<T>> Range<T>.extendToInclude(other: Range<T>): Range<T>
{
    return this.extend(other)
}
