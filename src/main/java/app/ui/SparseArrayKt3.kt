package app.ui

// Shared empty instance handed out by the read-only empty factories.
private val EmptySparseArray = SparseArrayBuilder<Any?>(0)

/** Returns a new read-only [ReadOnlySparseArray] where the entries are added by the [builderAction]. */
inline fun <T> sparseArrayOfSize(
    size: Int,
    builderAction: SparseArrayBuilder<T>.() -> Unit,
): ReadOnlySparseArray<T> = SparseArrayBuilder<T>(size).apply(builderAction)

/** Returns a new empty [SparseArrayBuilder]. */
fun <T> emptySparseArray(): SparseArrayBuilder<T> = SparseArrayBuilder()

/** Returns a new read-only [ReadOnlySparseArray] where the entries are added by the [builderAction]. */
inline fun <T> buildSparseArray(
    builderAction: SparseArrayBuilder<T>.() -> Unit,
): ReadOnlySparseArray<T> = SparseArrayBuilder<T>().apply(builderAction)

/** Returns the shared empty read-only [ReadOnlySparseArray]. */
@Suppress("UNCHECKED_CAST")
fun <T> emptyReadOnlySparseArray(): ReadOnlySparseArray<T> = EmptySparseArray as ReadOnlySparseArray<T>

/** Returns the shared empty read-only [ReadOnlySparseArray]. */
@Suppress("UNCHECKED_CAST")
fun <T> readOnlySparseArrayOf(): ReadOnlySparseArray<T> = EmptySparseArray as ReadOnlySparseArray<T>

/** Returns a new read-only [ReadOnlySparseArray] with only one entry. */
fun <T> readOnlySparseArrayOf1(key1: Int, value1: T): ReadOnlySparseArray<T> =
    SparseArrayBuilder<T>().apply {
        put(key1, value1)
    }

/** Returns a new [SparseArrayBuilder] with only one entry. */
fun <T> mutableSparseArrayOf1(key1: Int, value1: T): SparseArrayBuilder<T> =
    SparseArrayBuilder<T>().apply {
        put(key1, value1)
    }

/** Returns a new [SparseArrayBuilder] with two entries. */
fun <T> mutableSparseArrayOf2(key1: Int, value1: T, key2: Int, value2: T): SparseArrayBuilder<T> =
    SparseArrayBuilder<T>().apply {
        put(key1, value1)
        put(key2, value2)
    }

/** Returns a new read-only [ReadOnlySparseArray] with two entries. */
fun <T> sparseArrayOf2(key1: Int, value1: T, key2: Int, value2: T): ReadOnlySparseArray<T> =
    SparseArrayBuilder<T>().apply {
        put(key1, value1)
        put(key2, value2)
    }

/** Returns a new [SparseArrayBuilder] with three entries. */
fun <T> mutableSparseArrayOf3(
    key1: Int,
    value1: T,
    key2: Int,
    value2: T,
    key3: Int,
    value3: T
): SparseArrayBuilder<T> =
    SparseArrayBuilder<T>().apply {
        put(key1, value1)
        put(key2, value2)
        put(key3, value3)
    }

/** Returns a new read-only [ReadOnlySparseArray] with three entries. */
fun <T> sparseArrayOf3(
    key1: Int,
    value1: T,
    key2: Int,
    value2: T,
    key3: Int,
    value3: T
): ReadOnlySparseArray<T> =
    SparseArrayBuilder<T>().apply {
        put(key1, value1)
        put(key2, value2)
        put(key3, value3)
    }

/** Returns a new [SparseArrayBuilder] with four entries. */
fun <T> mutableSparseArrayOf4(
    key1: Int,
    value1: T,
    key2: Int,
    value2: T,
    key3: Int,
    value3: T,
    key4: Int,
    value4: T
): SparseArrayBuilder<T> =
    SparseArrayBuilder<T>().apply {
        put(key1, value1)
        put(key2, value2)
        put(key3, value3)
        put(key4, value4)
    }

/** Returns a new read-only [ReadOnlySparseArray] with four entries. */
fun <T> readOnlySparseArrayOf4(
    key1: Int,
    value1: T,
    key2: Int,
    value2: T,
    key3: Int,
    value3: T,
    key4: Int,
    value4: T
): ReadOnlySparseArray<T> =
    SparseArrayBuilder<T>().apply {
        put(key1, value1)
        put(key2, value2)
        put(key3, value3)
        put(key4, value4)
    }

/** Returns a new read-only [ReadOnlySparseArray] with five entries. */
fun <T> readOnlySparseArrayOf5(
    key1: Int,
    value1: T,
    key2: Int,
    value2: T,
    key3: Int,
    value3: T,
    key4: Int,
    value4: T,
    key5: Int,
    value5: T
): ReadOnlySparseArray<T> =
    SparseArrayBuilder<T>().apply {
        put(key1, value1)
        put(key2, value2)
        put(key3, value3)
        put(key4, value4)
        put(key5, value5)
    }

/** Returns a new [SparseArrayBuilder] with five entries. */
fun <T> sparseArrayOf5(
    key1: Int,
    value1: T,
    key2: Int,
    value2: T,
    key3: Int,
    value3: T,
    key4: Int,
    value4: T,
    key5: Int,
    value5: T
): SparseArrayBuilder<T> =
    SparseArrayBuilder<T>().apply {
        put(key1, value1)
        put(key2, value2)
        put(key3, value3)
        put(key4, value4)
        put(key5, value5)
    }
