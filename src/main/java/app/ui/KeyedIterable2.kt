package app.ui

internal interface KeyedIterable2<T, K> {

    /**
     * Returns the key of the given [item].
     */
    fun keyOf(item: T): K

    /**
     * Returns the [Iterator] over all the elements of this collection.
     */
    operator fun iterator(): Iterator<T>

    fun dispatch(id: Int, vararg args: Any?): Any?
}
