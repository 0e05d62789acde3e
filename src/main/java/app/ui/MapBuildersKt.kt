/*
 * Factory helpers that create MutableScatterSet instances and fill them by indexed assignment of
 * Int values. The values come either from a caller-supplied action or from one to five key/value
 * arguments, and two getters return the shared EmptyBuilder. Each paired variant differs only in
 * return type: one exposes ScatterSet, the other MutableScatterSet.
 */
package app.ui

/**
 * Created with capacity 0 and returned by both decodeFirst and decodeSecond, so every caller of
 * either getter receives this same object.
 */
@JvmField
internal val EmptyBuilder = MutableScatterSet<Any?>(0)

/**
 * The action runs on a fresh default-sized set before the set is returned under the read-only
 * type. An action that adds nothing yields an empty set.
 */
internal inline fun <K : Any> buildMap(
    builderAction: SingleArgFunction<in MutableScatterSet<K>, Unit>
): ScatterSet<K> = MutableScatterSet<K>()
    .apply { builderAction.invoke(this) }

/**
 * Returns a new empty set on every call, unlike decodeFirst, which reuses EmptyBuilder.
 */
internal fun <K : Any> createBuilder(): MutableScatterSet<K> = MutableScatterSet()

// Hands out the shared empty instance as a read-only view.
@Suppress("UNCHECKED_CAST")
internal fun <K : Any> decodeFirst(): ScatterSet<K> = EmptyBuilder as ScatterSet<K>

internal inline fun <K : Any> singleBuilder(
    key: K,
    value: Int
): ScatterSet<K> = MutableScatterSet<K>().apply { this[key] = value }

/**
 * Works like buildMap, except that the set starts with the given capacity.
 */
internal inline fun <K : Any> buildMapWithCapacity(
    capacity: Int,
    builderAction: SingleArgFunction<in MutableScatterSet<K>, Unit>
): ScatterSet<K> = MutableScatterSet<K>(capacity)
    .apply { builderAction.invoke(this) }

/**
 * Casts the same EmptyBuilder as decodeFirst, so both getters return one instance.
 */
@Suppress("UNCHECKED_CAST")
internal fun <K : Any> decodeSecond(): ScatterSet<K> = EmptyBuilder as ScatterSet<K>

internal inline fun <K : Any> singleton(
    key: K,
    value: Int
): MutableScatterSet<K> = MutableScatterSet<K>().apply { this[key] = value }

internal inline fun <K : Any> pairOf(
    key1: K,
    value1: Int,
    key2: K,
    value2: Int
): ScatterSet<K> = MutableScatterSet<K>()
    .apply {
        // Assignments run in argument order, so when key1 equals key2, the assignment of value2 is
        // the last one applied to that key.
        this[key1] = value1
        this[key2] = value2
    }

internal inline fun <K : Any> pairBuilder(
    key1: K,
    value1: Int,
    key2: K,
    value2: Int
): MutableScatterSet<K> = MutableScatterSet<K>()
    .apply {
        this[key1] = value1
        this[key2] = value2
    }

internal inline fun <K : Any> tripleOf(
    key1: K,
    value1: Int,
    key2: K,
    value2: Int,
    key3: K,
    value3: Int
): ScatterSet<K> = MutableScatterSet<K>()
    .apply {
        this[key1] = value1
        this[key2] = value2
        this[key3] = value3
    }

internal inline fun <K : Any> tripleBuilder(
    key1: K,
    value1: Int,
    key2: K,
    value2: Int,
    key3: K,
    value3: Int
): MutableScatterSet<K> = MutableScatterSet<K>()
    .apply {
        this[key1] = value1
        this[key2] = value2
        this[key3] = value3
    }

internal inline fun <K : Any> mapOfFour(
    key1: K,
    value1: Int,
    key2: K,
    value2: Int,
    key3: K,
    value3: Int,
    key4: K,
    value4: Int
): ScatterSet<K> {
    // Uses a block body but otherwise fills the set the same way as the expression-bodied
    // variants.
    return MutableScatterSet<K>().apply {
        this[key1] = value1
        this[key2] = value2
        this[key3] = value3
        this[key4] = value4
    }
}

internal inline fun <K : Any> fourBuilder(
    key1: K,
    value1: Int,
    key2: K,
    value2: Int,
    key3: K,
    value3: Int,
    key4: K,
    value4: Int
): MutableScatterSet<K> {
    return MutableScatterSet<K>().apply {
        this[key1] = value1
        this[key2] = value2
        this[key3] = value3
        this[key4] = value4
    }
}

internal inline fun <K : Any> fiveOf(
    key1: K,
    value1: Int,
    key2: K,
    value2: Int,
    key3: K,
    value3: Int,
    key4: K,
    value4: Int,
    key5: K,
    value5: Int
): ScatterSet<K> {
    return MutableScatterSet<K>().apply {
        this[key1] = value1
        this[key2] = value2
        this[key3] = value3
        this[key4] = value4
        this[key5] = value5
    }
}

internal inline fun <K : Any> fiveBuilder(
    key1: K,
    value1: Int,
    key2: K,
    value2: Int,
    key3: K,
    value3: Int,
    key4: K,
    value4: Int,
    key5: K,
    value5: Int
): MutableScatterSet<K> {
    return MutableScatterSet<K>().apply {
        this[key1] = value1
        this[key2] = value2
        this[key3] = value3
        this[key4] = value4
        this[key5] = value5
    }
}
