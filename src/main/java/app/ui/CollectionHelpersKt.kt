/*
 * Gives lists, collections and buffers short extension functions that forward to static helpers in
 * CollectionUtils, CollectionSizes, ListUtils and SortedCollection. Some extensions instead call
 * dispatchCollectionOp with a fixed integer key and their arguments packed positionally into
 * varargs. The dispatcher reduces the key by a divisor computed at runtime, runs the matching
 * branch and returns its result, or null. Callers that need a value cast that Any? to a non-null
 * type, so their key must reach a branch that assigns result.
 */
package app.ui

import java.util.TreeSet

/**
 * Returns nothing, so any reordering acts on the receiver itself; rearranged below returns a list
 * instead.
 */
fun <T> MutableList<T>.rearrange() {
    CollectionSizes.rearrange(this)
}

/**
 * The second list must be an ArrayList; the result is typed as a read-only List.
 */
fun <T> List<T>.combineWith(other: ArrayList<T>): List<T> = CollectionUtils.combineWith(this, other)

fun List<Int>.toIntArrayCopy(): IntArray = CollectionUtils.toIntArrayCopy(this)

/**
 * The non-null cast requires the reduced key to reach a branch that sets result.
 */
fun IndexedSource.indexRange(): IntProgressionRange = dispatchCollectionOp(418927, this) as IntProgressionRange

/**
 * Only comparison is named, so ListUtils.search uses its own defaults for the index bounds.
 */
fun <T> List<T>.searchBy(comparison: Function1<T, Int>): Int = ListUtils.search(this, comparison = comparison)

/**
 * The result is Any? and may be null, both when the collection yields no element and when the key
 * hits no branch.
 */
fun <T> Collection<T>.anyElement(): Any? = dispatchCollectionOp(219617, this)

/**
 * The dispatcher's return value is dropped; only the change to the receiver matters.
 */
fun <T> MutableCollection<in T>.includeAllFromIterable(elements: Iterable<T>) {
    dispatchCollectionOp(173126, this, elements)
}

fun <T> List<T>.transformWith(transform: Marker25): List<*> = CollectionUtils.transformWith(this, transform)

fun <T> List<T>.rearranged(): List<T> = CollectionUtils.rearranged(this)

/**
 * A null receiver is accepted and handed straight to ListUtils.toSingleList.
 */
fun Float?.toSingleList(): List<Float> = ListUtils.toSingleList(this)

fun <T> MutableList<T>.rearrangeBy(selector: Function1<T, Any?>) {
    CollectionSizes.rearrangeBy(this, selector)
}

fun <T> List<T>.combineToSet(other: Iterable<T>): Set<T> = CollectionUtils.combineToSet(this, other)

fun <T> MutableCollection<in T>.includeAllFromArray(elements: Array<out T>) {
    dispatchCollectionOp(100055, this, elements)
}

fun <T> List<T>.leading(count: Int): List<T> = CollectionUtils.leading(this, count)

fun <T> Iterable<T>.processEach(action: Function1<T, Any?>) {
    dispatchCollectionOp(226258, this, action)
}

fun <T> List<T>.toHashSetCopy(): HashSet<T> = CollectionUtils.toHashSetCopy(this)

/**
 * The result is nullable, so callers must handle the null case.
 */
fun <T : Comparable<T>> ArrayList<T>.peakValue(): T? = CollectionUtils.peakValue(this)

fun <T> MutableCollection<in T>.includeAllFromSource(elements: IterableSource<T>) {
    dispatchCollectionOp(658066, this, elements)
}

/**
 * Fixes the skip count at 1, so this drops at most the first element.
 */
fun <T> List<T>.skipFirst(): List<T> = CollectionUtils.skipping(this, 1)

fun <T> ArrayList<T>.rearrangeArrayList() {
    CollectionSizes.rearrangeArrayList(this)
}

// mask marks the arguments that take their default values
fun <T> List<T>.joinInto(builder: StringBuilder, separator: String?, transform: Function1<T, CharSequence>?, mask: Int): Appendable =
    CollectionUtils.joinIntoWithMask(this, builder, separator, null, null, 0, null, transform, mask, null)

fun List<Float>.toFloatArrayCopy(): FloatArray = CollectionUtils.toFloatArrayCopy(this)

/**
 * Both the list elements and the searched element may be null.
 */
fun <T : Comparable<T>> List<T?>.searchFor(element: T?): Int = ListUtils.searchFor(this, element)

/**
 * Passes 0 as the start, so the search covers indices from 0 up to toIndex.
 */
fun <T> List<T>.searchUpTo(toIndex: Int, comparison: Function1<T, Int>): Int =
    ListUtils.search(this, 0, toIndex, comparison)

fun <T> List<T>.orderedBy(comparator: Comparator<in T>): List<T> = CollectionUtils.orderedBy(this, comparator)

/**
 * The window size is fixed at 2; each window reaches transform as a List<T>, and what transform
 * returns is discarded.
 */
fun <T> TreeSet<T>.slideInPairs(transform: Function1<List<T>, Any?>) {
    CollectionUtils.slide(this, 2, transform = transform)
}

fun <T> MutableCollection<in T>.excludeAllFromSource(elements: IterableSource<T>) {
    dispatchCollectionOp(272789, this, elements)
}

fun <T> List<T>.ordered(): List<T> = SortedCollection.ordered(this)

fun ItemBuffer.updateEach(action: Function1<Any?, Any?>) {
    dispatchCollectionOp(571722, this, action)
}

// Routes a keyed call to the matching collection operation.
@Suppress("UNCHECKED_CAST")
fun dispatchCollectionOp(key: Int, vararg args: Any?): Any? {
    // Stays null for the branches that only change their arguments; only the sizeOrDefault,
    // indexRange, anyElement and joinToTextWithMask branches assign it.
    var result: Any? = null
    // Kotlin's % keeps the sign of the dividend, so the positive keys in this file give remainders
    // of 0 or more. A divisor of 0 throws ArithmeticException, and an unlisted remainder returns
    // null.
    when (key % (0x866613cd.toInt() xor Constants.seed())) {
        // args are read by position: args[0] is the receiver and args[1] the second argument.
        // Generic casts are unchecked, so element types are not verified here.
        396 -> CollectionSizes.processEach(args[0] as Iterable<Any?>, args[1] as Function1<Any?, Any?>)
        398 -> result = CollectionUtils.anyElement(args[0] as Collection<Any?>)
        408 -> CollectionSizes.includeAllFromIterable(args[0] as MutableCollection<Any?>, args[1] as Iterable<Any?>)
        409 -> CollectionSizes.includeAllFromSource(args[0] as MutableCollection<Any?>, args[1] as IterableSource<Any?>)
        410 -> CollectionSizes.includeAllFromArray(args[0] as MutableCollection<Any?>, args[1] as Array<Any?>)
        // Passes 10 as the fixed second argument.
        415 -> result = SortedCollection.sizeOrDefault(args[0] as Iterable<Any?>, 10)
        418 -> result = ListUtils.indexRange(args[0] as IndexedSource)
        // Reads six positional arguments in the order joinToText packs them: receiver, separator,
        // prefix, postfix, transform and mask. The 0 and the nulls fill parameters that callers
        // cannot set.
        420 -> result = CollectionUtils.joinToTextWithMask(args[0] as Iterable<Any?>, args[1] as String?, args[2] as String?,
            args[3] as String?, 0, null, args[4] as Function1<Any?, CharSequence>?, args[5] as Int, null)
        424 -> CollectionSizes.updateEach(args[0] as ItemBuffer, args[1] as Function1<Any?, Any?>)
        425 -> CollectionSizes.excludeAllFromIterable(args[0] as MutableCollection<Any?>, args[1] as Iterable<Any?>)
        426 -> CollectionSizes.excludeAllFromSource(args[0] as MutableCollection<Any?>, args[1] as IterableSource<Any?>)
        427 -> CollectionSizes.excludeAllFromArray(args[0] as MutableCollection<Any?>, args[1] as Array<Any?>)
        431 -> CollectionSizes.appendAll(args[0] as ItemBuffer, args[1] as Iterable<Any?>)
        else -> return null
    }
    // For branches that only mutate, this returns null.
    return result
}

fun <T> MutableCollection<in T>.excludeAllFromArray(elements: Array<out T>) {
    dispatchCollectionOp(399007, this, elements)
}

fun <T> List<T>.trailing(count: Int): List<T> = CollectionUtils.trailing(this, count)

/**
 * The cast to Int fails unless the reduced key reaches a branch that sets result.
 */
fun Iterable<*>.sizeEstimate(): Int = dispatchCollectionOp(478711, this) as Int

fun List<Boolean>.toBooleanArrayCopy(): BooleanArray = CollectionUtils.toBooleanArrayCopy(this)

fun <T> MutableCollection<in T>.excludeAllFromIterable(elements: Iterable<T>) {
    dispatchCollectionOp(385719, this, elements)
}

fun ItemBuffer.appendAll(elements: Iterable<*>) {
    dispatchCollectionOp(385725, this, elements)
}

// mask marks the arguments that take their default values
fun <T> Iterable<T>.joinToText(separator: String?, prefix: String?, postfix: String?, transform: Function1<T, CharSequence>?, mask: Int): String =
    dispatchCollectionOp(418929, this, separator, prefix, postfix, transform, mask) as String
