/*
 * Exposes the wrapped collection as an IterableSource by passing it to ListUtils3.toIterable.
 */
package app.ui

open class CollectionSource<T>(collection: Collection<T>) : IterableProvider<T> {
    @JvmField
    val items: Collection<T> = collection

    override fun asIterable(): IterableSource<T> {
        return ListUtils3.toIterable(items)
    }
}
