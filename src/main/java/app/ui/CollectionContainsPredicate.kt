/*
 * Turns a collection into a predicate that is true for the elements it contains.
 */
package app.ui

private class CollectionContainsPredicate<T>(private val collection: Collection<T>) : (T) -> Boolean {
    override operator fun invoke(element: T): Boolean = collection.contains(element)
}
