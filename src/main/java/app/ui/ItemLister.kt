/*
 * Declares a lookup that returns the Cancellable items at an index.
 */
package app.ui

interface ItemLister {
    fun itemsAt(index: Int): List<Cancellable>
}
