package app.ui

/**
 * Shared empty instance returned by [emptyPathData] and [pathDataOf].
 */
public val EmptyPathData: IntIntHashMap = IntIntHashMap(0)

/**
 * Returns the shared empty [PathData].
 */
public fun emptyPathData(): PathData = EmptyPathData

/**
 * Returns the shared empty [PathData].
 */
public fun pathDataOf(): PathData = EmptyPathData

/**
 * Creates a new, empty [IntIntHashMap] with the default capacity.
 */
public fun intIntHashMapOf(): IntIntHashMap = IntIntHashMap()

/**
 * Builds a new [PathData] by populating an [IntIntHashMap] using the given [builder].
 */
public fun buildPath(builder: SingleArgFunction<IntIntHashMap, Unit>): PathData =
    IntIntHashMap().apply { builder.invoke(this) }

/**
 * Creates a new [PathData] holding a single key/value pair.
 */
public fun pathDataOf(key1: Int, value1: Int): PathData =
    IntIntHashMap().apply { put(key1, value1) }

/**
 * Builds a new [PathData] by populating an [IntIntHashMap] using the given [builder].
 *
 * @param capacity the initial capacity of the new map
 *
 * @see buildPath
 */
public fun buildPath(capacity: Int, builder: SingleArgFunction<IntIntHashMap, Unit>): PathData =
    IntIntHashMap(capacity).apply { builder.invoke(this) }

/**
 * Creates a new [IntIntHashMap] holding a single key/value pair.
 */
public fun intIntHashMapOf(key1: Int, value1: Int): IntIntHashMap =
    IntIntHashMap().apply { put(key1, value1) }

/**
 * Creates a new [PathData] holding the given key/value pairs, in order.
 */
public fun pathDataOf(
    key1: Int,
    value1: Int,
    key2: Int,
    value2: Int,
): PathData = IntIntHashMap().apply {
    put(key1, value1)
    put(key2, value2)
}

/**
 * Creates a new [IntIntHashMap] holding the given key/value pairs, in order.
 */
public fun intIntHashMapOf(
    key1: Int,
    value1: Int,
    key2: Int,
    value2: Int,
): IntIntHashMap = IntIntHashMap().apply {
    put(key1, value1)
    put(key2, value2)
}

/**
 * Creates a new [IntIntHashMap] holding the given key/value pairs, in order.
 */
public fun intIntHashMapOf(
    key1: Int,
    value1: Int,
    key2: Int,
    value2: Int,
    key3: Int,
    value3: Int,
): IntIntHashMap = IntIntHashMap().apply {
    put(key1, value1)
    put(key2, value2)
    put(key3, value3)
}

/**
 * Creates a new [PathData] holding the given key/value pairs, in order.
 */
public fun pathDataOf(
    key1: Int,
    value1: Int,
    key2: Int,
    value2: Int,
    key3: Int,
    value3: Int,
): PathData = IntIntHashMap().apply {
    put(key1, value1)
    put(key2, value2)
    put(key3, value3)
}

/**
 * Creates a new [PathData] holding the given key/value pairs, in order.
 */
public fun pathDataOf(
    key1: Int,
    value1: Int,
    key2: Int,
    value2: Int,
    key3: Int,
    value3: Int,
    key4: Int,
    value4: Int,
): PathData = IntIntHashMap().apply {
    put(key1, value1)
    put(key2, value2)
    put(key3, value3)
    put(key4, value4)
}

/**
 * Creates a new [IntIntHashMap] holding the given key/value pairs, in order.
 */
public fun intIntHashMapOf(
    key1: Int,
    value1: Int,
    key2: Int,
    value2: Int,
    key3: Int,
    value3: Int,
    key4: Int,
    value4: Int,
): IntIntHashMap = IntIntHashMap().apply {
    put(key1, value1)
    put(key2, value2)
    put(key3, value3)
    put(key4, value4)
}

/**
 * Creates a new [PathData] holding the given key/value pairs, in order.
 */
public fun pathDataOf(
    key1: Int,
    value1: Int,
    key2: Int,
    value2: Int,
    key3: Int,
    value3: Int,
    key4: Int,
    value4: Int,
    key5: Int,
    value5: Int,
): PathData = IntIntHashMap().apply {
    put(key1, value1)
    put(key2, value2)
    put(key3, value3)
    put(key4, value4)
    put(key5, value5)
}

/**
 * Creates a new [IntIntHashMap] holding the given key/value pairs, in order.
 */
public fun intIntHashMapOf(
    key1: Int,
    value1: Int,
    key2: Int,
    value2: Int,
    key3: Int,
    value3: Int,
    key4: Int,
    value4: Int,
    key5: Int,
    value5: Int,
): IntIntHashMap = IntIntHashMap().apply {
    put(key1, value1)
    put(key2, value2)
    put(key3, value3)
    put(key4, value4)
    put(key5, value5)
}
