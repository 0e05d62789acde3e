/*
 * Item provider that returns the same stored Item for every position and ignores the index.
 */
package app.ui

internal class ConstantProvider3(private val item: Item): ItemProvider {
    override fun itemAt(position: Int): Item {
        return item
    }
}
