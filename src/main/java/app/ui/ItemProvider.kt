/*
 * Lets callers fetch the ProvidedItem at a given index.
 */
package app.ui

interface ItemProvider {
    fun itemAt(index: Int): ProvidedItem
}
