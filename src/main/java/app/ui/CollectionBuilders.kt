/*
 * Factory functions that create `MapBuilder` instances with Long values. Each one fills the
 * builder by calling `put` in argument order or by running a caller block. The `of…` functions
 * return the builder typed as `ImmutableMap`, and the `…Builder` variants return it as a
 * `MapBuilder`. No copy is made, so whoever keeps a `MapBuilder` reference can still change the
 * map that was handed out.
 */
package app.ui

/**
 * The block gets a new builder to fill, and that same instance is returned, typed only as
 * `ImmutableMap`.
 */
fun <K> build(block: SingleArgFunction<MapBuilder<K>, Unit>): ImmutableMap<K> {
    val builder = MapBuilder<K>()
    block.invoke(builder)
    return builder
}

/**
 * One capacity-0 instance shared by every caller of `fromDecoded` and `fromCodes`, for any `K`.
 */
@JvmField
val emptyBuilder: MapBuilder<Any> = MapBuilder(0)

fun <K> newBuilder() = MapBuilder<K>()

/**
 * The unchecked cast works at runtime because `K` is erased, so every `K` receives the same shared
 * object.
 */
@Suppress("UNCHECKED_CAST")
fun <K> fromDecoded(): ImmutableMap<K> = emptyBuilder as ImmutableMap<K>

fun <K> ofOne(key: K, value: Long): ImmutableMap<K> =
    MapBuilder<K>().also { it.put(key, value) }

@Suppress("UNCHECKED_CAST")
fun <K> fromCodes(): ImmutableMap<K> {
    return emptyBuilder as ImmutableMap<K>
}

/**
 * Unlike `build`, the builder is created with `capacity` before the block runs.
 */
fun <K> buildWithCapacity(capacity: Int, block: SingleArgFunction<MapBuilder<K>, Unit>): ImmutableMap<K> {
    val builder = MapBuilder<K>(capacity)
    block.invoke(builder)
    return builder
}

/**
 * Same as `ofOne`, but typed as `MapBuilder` so the caller can keep adding entries.
 */
fun <K> ofOneBuilder(key: K, value: Long): MapBuilder<K> =
    MapBuilder<K>().also { it.put(key, value) }

/**
 * `key1` is put before `key2`; when the keys are equal, the outcome follows `MapBuilder.put`.
 */
fun <K> ofTwo(key1: K, value1: Long, key2: K, value2: Long): ImmutableMap<K> =
    MapBuilder<K>().also { it.put(key1, value1); it.put(key2, value2) }

fun <K> ofTwoBuilder(key1: K, value1: Long, key2: K, value2: Long): MapBuilder<K> =
    MapBuilder<K>().also { it.put(key1, value1); it.put(key2, value2) }

fun <K> ofThree(key1: K, value1: Long, key2: K, value2: Long, key3: K, value3: Long): ImmutableMap<K> =
    MapBuilder<K>().also { it.put(key1, value1); it.put(key2, value2); it.put(key3, value3) }

fun <K> ofThreeBuilder(key1: K, value1: Long, key2: K, value2: Long, key3: K, value3: Long): MapBuilder<K> =
    MapBuilder<K>().also { it.put(key1, value1); it.put(key2, value2); it.put(key3, value3) }

fun <K> ofFour(key1: K, value1: Long, key2: K, value2: Long, key3: K, value3: Long, key4: K, value4: Long): ImmutableMap<K> =
    MapBuilder<K>().also { it.put(key1, value1); it.put(key2, value2); it.put(key3, value3); it.put(key4, value4) }

fun <K> ofFourBuilder(key1: K, value1: Long, key2: K, value2: Long, key3: K, value3: Long, key4: K, value4: Long): MapBuilder<K> =
    MapBuilder<K>().also { it.put(key1, value1); it.put(key2, value2); it.put(key3, value3); it.put(key4, value4) }

fun <K> ofFive(key1: K, value1: Long, key2: K, value2: Long, key3: K, value3: Long, key4: K, value4: Long, key5: K, value5: Long): ImmutableMap<K> =
    MapBuilder<K>().also { it.put(key1, value1); it.put(key2, value2); it.put(key3, value3); it.put(key4, value4); it.put(key5, value5) }

fun <K> ofFiveBuilder(key1: K, value1: Long, key2: K, value2: Long, key3: K, value3: Long, key4: K, value4: Long, key5: K, value5: Long): MapBuilder<K> =
    MapBuilder<K>().also { it.put(key1, value1); it.put(key2, value2); it.put(key3, value3); it.put(key4, value4); it.put(key5, value5) }
