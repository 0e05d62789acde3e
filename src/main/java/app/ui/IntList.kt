/*
 * Provides factory helpers that build IntHashSet instances behind IntSetTable, sharing one empty
 * set and one empty array for the empty cases.
 */
package app.ui

/**
 * Returned by both emptyList and emptySet, so adding to it would change every caller's empty
 * result.
 */
@JvmField
internal val EMPTY_INT_SET: IntHashSet = IntHashSet(0)

@JvmField
internal val EMPTY_INT_ARRAY: IntArray = IntArray(0)

internal fun emptyIntArray(): IntArray = EMPTY_INT_ARRAY

internal fun emptyList(): IntSetTable = EMPTY_INT_SET

internal fun emptySet(): IntSetTable = EMPTY_INT_SET

internal fun emptyBuilder(): IntHashSet = IntHashSet()

internal fun listOf(a: Int): IntSetTable = singleton(a)

internal fun listOf(a: Int, b: Int): IntSetTable = pairOf(a, b)

internal fun listOf(a: Int, b: Int, c: Int): IntSetTable = tripleOf(a, b, c)

/**
 * The set is presized to the vararg count before all items are inserted.
 */
internal fun listOfInts(vararg items: Int): IntSetTable {
    val set = IntHashSet(items.size)
    set.insertEachInt(items)
    return set
}

internal fun mutableListOfInts(vararg items: Int): IntHashSet {
    val set = IntHashSet(items.size)
    set.insertEachInt(items)
    return set
}

internal fun singleton(a: Int): IntHashSet =
    IntHashSet(1).apply { add(a) }

internal fun pairOf(a: Int, b: Int): IntHashSet =
    IntHashSet(2).apply { add(a); add(b) }

internal fun tripleOf(a: Int, b: Int, c: Int): IntHashSet =
    IntHashSet(3).apply { add(a); add(b); add(c) }

internal inline fun buildList(block: (IntHashSet) -> Unit): IntSetTable {
    val set = IntHashSet()
    block(set)
    return set
}

internal inline fun buildList(capacity: Int, block: (IntHashSet) -> Unit): IntSetTable {
    val set = IntHashSet(capacity)
    block(set)
    return set
}

/**
 * Multiplies by a fixed odd constant, then XORs in the product shifted left by 16; overflow wraps
 * silently.
 */
internal fun hashInt(value: Int): Int {
    val h = value * 0xcc9e2d51.toInt()
    return h xor (h shl 16)
}
