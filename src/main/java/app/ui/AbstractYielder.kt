/*
 * Suspending yielder base whose Iterable and IterableSource overloads hand their iterators to the
 * abstract yieldAll, while an empty Collection returns without any call.
 */
package app.ui

abstract class AbstractYielder<T> {
    abstract suspend fun yieldValue(value: T)

    abstract suspend fun yieldAll(iterator: Iterator<T>)

    suspend fun yieldAll(iterable: Iterable<T>) {
        if (iterable is Collection && iterable.isEmpty()) return
        return yieldAll(iterable.iterator())
    }

    suspend fun yieldAll(source: IterableSource<T>) {
        return yieldAll(source.iterator())
    }
}
