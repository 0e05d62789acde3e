/*
 * Declares mapTo, which takes a converter from T to a VectorValue type V and returns a CacheValue
 * of V.
 */
package app.ui

@DeferredNull
interface ResultMapper<T> {
    fun <V : VectorValue> mapTo(converter: ValueConverter<T, V>): CacheValue<V>
}
