/*
 * An indexer with no items: every lookup returns -1, and every item is null.
 */
package app.ui

object EmptyCollectionSentinel : ItemIndexer {
    override fun indexOf(key: Any?): Int = -1
    override fun getItem(index: Int): Nothing? = null
}
