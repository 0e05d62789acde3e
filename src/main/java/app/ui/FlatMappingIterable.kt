/*
 * Pairs a source with a transform. Iterating hands this object to MappingIterator, and
 * flatMapIterator builds a FlattenedSource from the original source and both transforms.
 */
package app.ui

/**
 * 元素映射可迭代对象
 */
class FlatMappingIterable<T, R>(
    internal val source: IterableSource<T>,
    internal val transform: SingleArgFunction<T, R>
): IterableSource<R> {

    override fun iterator(): Iterator<R> {
        return MappingIterator(this)
    }

    fun <E> flatMapIterator(transform: SingleArgFunction<R, Iterator<E>>): IterableSource<E> {
        return FlattenedSource(source, this.transform, transform)
    }

}
