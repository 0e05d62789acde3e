/*
 * Creates Set2 long sets sized to their element count and fills them with add or addAll. Each
 * read-only variant returns that same Set2 instance, typed as LongSetBase. getEmptySet and
 * emptyLongSet share one zero-capacity set, and emptyLongArray shares one empty array.
 */
package app.ui

/**
 * Both empty-set getters return this one instance on every call.
 */
private val EmptyLongSet = Set2(0)

private val EmptyLongArray = LongArray(0)

inline fun newSet(): Set2 {
    return Set2()
}

inline fun buildSet(builderAction: SingleArgFunction<Set2, Unit>): LongSetBase {
    return newSet().apply { builderAction(this) }
}

val getEmptySet: LongSetBase
    get() = EmptyLongSet

fun hashLong(value: Long): Int {
    // Multiplies the Long's 32-bit hash by a fixed constant, with overflow wrapping. It then XORs
    // in the product shifted left by 16, so the low bits also shape the high half of the result.
    val hash = java.lang.Long.hashCode(value) * -862048943
    return hash xor (hash shl 16)
}

val emptyLongSet: LongSetBase
    get() = EmptyLongSet

fun emptyLongArray(): LongArray = EmptyLongArray

inline fun buildSetWithCapacity(capacity: Int, builderAction: SingleArgFunction<Set2, Unit>): LongSetBase {
    return Set2(capacity).apply { builderAction(this) }
}

fun readOnlySingleSet(element: Long): LongSetBase {
    return singleSet(element)
}

fun singleSet(element: Long): Set2 {
    return Set2(1).apply { add(element) }
}

fun pairSet(first: Long, second: Long): Set2 {
    return Set2(2).apply {
        add(first)
        add(second)
    }
}

fun readOnlyPairSet(first: Long, second: Long): LongSetBase {
    return pairSet(first, second)
}

fun readOnlyTripleSet(first: Long, second: Long, third: Long): LongSetBase {
    return tripleSet(first, second, third)
}

fun readOnlyLongSetOf(vararg elements: Long): LongSetBase {
    return Set2(elements.size).apply { addAll(elements) }
}

fun tripleSet(first: Long, second: Long, third: Long): Set2 {
    return Set2(3).apply {
        add(first)
        add(second)
        add(third)
    }
}

fun longSetOf(vararg elements: Long): Set2 {
    return Set2(elements.size).apply { addAll(elements) }
}
