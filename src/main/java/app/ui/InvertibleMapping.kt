package app.ui

@Keep
/**
 * A two-way converter between a domain type and a vector type.
 *
 * @param T The domain type converted to and from [V].
 * @param V The vector type.
 * @property convertToVector Function converting [T] to [V].
 * @property convertFromVector Inverse function converting [V] back to [T].
 */
class InvertibleMapping<T, V : CacheValue>(
    private val converter: SingleArgFunction<T, V>,
    private val inverse: SingleArgFunction<V, T>
) : TwoWayConverter<T, V> {

    override val convertToVector: SingleArgFunction<T, V>
        get() = converter

    override val convertFromVector: SingleArgFunction<V, T>
        get() = inverse
}
