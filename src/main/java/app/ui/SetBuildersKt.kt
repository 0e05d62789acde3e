/*
 * Provides set helpers. createSetBuilder makes a mutable builder, the caller's action fills it,
 * and build turns it into a read-only Set. It also offers sorted TreeSet and single-element set
 * factories.
 */
package app.ui

import java.util.Collections
import java.util.Comparator
import java.util.TreeSet

public fun <E> buildSet(builderAction: SingleArgFunction<MutableSet<E>, kotlin.Unit>): Set<E> {
    val builder = createSetBuilder<E>()
    builderAction.invoke(builder)
    return build(builder)
}

@Suppress("NOTHING_TO_INLINE")
public inline fun <T> sortedSetOf(vararg elements: T): TreeSet<T> =
    elements.toCollection(TreeSet())

/**
 * Same as buildSet, but the builder is created with the given capacity.
 */
public fun <E> buildSetWithCapacity(capacity: Int, builderAction: SingleArgFunction<MutableSet<E>, kotlin.Unit>): Set<E> {
    val builder = createSetBuilder<E>(capacity)
    builderAction.invoke(builder)
    return build(builder)
}

/**
 * Ordering and duplicates follow the comparator rather than equals. Of elements it ranks equal,
 * the first is kept.
 */
@Suppress("NOTHING_TO_INLINE")
public inline fun <T> sortedSetOf(comparator: Comparator<in T>, vararg elements: T): TreeSet<T> =
    elements.toCollection(TreeSet<T>(comparator))

public fun <E> createSetBuilder(): MutableSet<E> = MutableSetBuilder()

public fun <T> setOf(element: T): Set<T> = Collections.singleton(element)

// Expects a set obtained from createSetBuilder.
public fun <E> build(builder: MutableSet<E>): Set<E> = (builder as MutableSetBuilder<E>).build()

public fun <E> createSetBuilder(capacity: Int): MutableSet<E> = MutableSetBuilder(capacity)
