/*
 * Wraps an element serializer into a serializer for sparse array state of that type.
 */
package app.ui

class ProducerFactory {
    fun <T> create(provider: TypeSerializer<T>): TypeSerializer<SparseArrayState<T>> {
        return SparseArrayStateSerializer(provider)
    }
}
