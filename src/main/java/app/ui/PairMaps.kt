package app.ui

object PairMaps {
/** Returns a new empty mutable map. */
fun <K> newMap(): ObjectFloatMap<K> = ObjectFloatMap()

/** Returns the shared empty map. */
@Suppress("UNCHECKED_CAST")
fun <K> defaultMap(): FloatMap<K> = Empty as FloatMap<K>

/** Returns a map holding one entry. */
fun <K> singleMap(key: K, value: Float): FloatMap<K> =
    ObjectFloatMap<K>().apply { put(key, value) }

/** Returns the shared empty map. */
@Suppress("UNCHECKED_CAST")
fun <K> emptyMap(): FloatMap<K> = Empty as FloatMap<K>

/** Returns a map holding the given entries. */
fun <K> pairMapOf(
    k1: K, v1: Float, k2: K, v2: Float
): FloatMap<K> = ObjectFloatMap<K>().apply {
    put(k1, v1); put(k2, v2)
}

/** Returns a map holding the given entries. */
fun <K> pairMapOf(
    k1: K, v1: Float, k2: K, v2: Float, k3: K, v3: Float
): FloatMap<K> = ObjectFloatMap<K>().apply {
    put(k1, v1); put(k2, v2); put(k3, v3)
}

/** Returns a map holding the given entries. */
fun <K> pairMapOf(
    k1: K, v1: Float, k2: K, v2: Float, k3: K, v3: Float, k4: K, v4: Float
): FloatMap<K> = ObjectFloatMap<K>().apply {
    put(k1, v1); put(k2, v2); put(k3, v3); put(k4, v4)
}

/** Returns a map holding the given entries. */
fun <K> pairMapOf(
    k1: K, v1: Float, k2: K, v2: Float, k3: K, v3: Float, k4: K, v4: Float, k5: K, v5: Float
): FloatMap<K> = ObjectFloatMap<K>().apply {
    put(k1, v1); put(k2, v2); put(k3, v3); put(k4, v4); put(k5, v5)
}

/** Returns a new mutable map holding one entry. */
fun <K> pairMutableMapOf(key: K, value: Float): ObjectFloatMap<K> =
    ObjectFloatMap<K>().apply { put(key, value) }

/** Returns a new mutable map holding the given entries. */
fun <K> pairMutableMapOf(
    k1: K, v1: Float, k2: K, v2: Float
): ObjectFloatMap<K> = ObjectFloatMap<K>().apply {
    put(k1, v1); put(k2, v2)
}

/** Returns a new mutable map holding the given entries. */
fun <K> pairMutableMapOf(
    k1: K, v1: Float, k2: K, v2: Float, k3: K, v3: Float
): ObjectFloatMap<K> = ObjectFloatMap<K>().apply {
    put(k1, v1); put(k2, v2); put(k3, v3)
}

/** Returns a new mutable map holding the given entries. */
fun <K> pairMutableMapOf(
    k1: K, v1: Float, k2: K, v2: Float, k3: K, v3: Float, k4: K, v4: Float
): ObjectFloatMap<K> = ObjectFloatMap<K>().apply {
    put(k1, v1); put(k2, v2); put(k3, v3); put(k4, v4)
}

/** Returns a new mutable map holding the given entries. */
fun <K> pairMutableMapOf(
    k1: K, v1: Float, k2: K, v2: Float, k3: K, v3: Float, k4: K, v4: Float, k5: K, v5: Float
): ObjectFloatMap<K> = ObjectFloatMap<K>().apply {
    put(k1, v1); put(k2, v2); put(k3, v3); put(k4, v4); put(k5, v5)
}

/** Builds a map with the given initial capacity, filled by [builder]. */
inline fun <K> buildPairMap(
    length: Int,
    builder: SingleArgFunction<in ObjectFloatMap<K>, Unit>
): FloatMap<K> = ObjectFloatMap<K>(length).apply { builder.invoke(this) }

/** Builds a map filled by [builder]. */
inline fun <K> buildPairReadOnlyMap(
    builder: SingleArgFunction<in ObjectFloatMap<K>, Unit>
): FloatMap<K> = ObjectFloatMap<K>().apply { builder.invoke(this) }

val Empty = ObjectFloatMap<Any?>(0)
}
