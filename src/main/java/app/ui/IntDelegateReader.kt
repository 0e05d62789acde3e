/*
 * Exposes an ArraySet to IndexedIterator, forwarding indexed reads and removals to it.
 */
package app.ui

class IntDelegateReader(val set: ArraySet) : IndexedIterator(set.size()) {
    override fun removeAt(index: Int) {
        set.removeAt(index)
    }

    override fun elementAt(index: Int): Any = set.elementAt(index)
}
