/*
 * Builds an ItemIndexer for each given index.
 */
package app.ui

object IndexedKeyFactory : (Int) -> ItemIndexer {
    override fun invoke(index: Int): ItemIndexer = ItemIndexer(index)
}
