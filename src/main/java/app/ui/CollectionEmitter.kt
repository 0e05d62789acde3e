package app.ui

/** Collects every emitted value into [collection]. */
internal class CollectionEmitter<T>(private val collection: MutableCollection<T>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        collection.add(value)
    }
}
