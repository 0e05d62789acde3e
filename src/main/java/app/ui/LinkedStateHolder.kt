/*
 * Holds one current SuspendCallback4 and stays registered as a listener on its store while that
 * holder is a BufferedItemStore. replaceCurrent moves the registration to the new holder, reapply
 * repeats it for the same holder, and onFlush removes it.
 */
package app.ui

class LinkedStateHolder(private var current: SuspendCallback4) : BaseFilter() {

    private var dirty: Boolean = false

    private fun detachFromStore() {
        val holder = current
        if (holder is BufferedItemStore) {
            holder.store().removeListener(this)
        }
    }

    override fun onFlush() {
        detachFromStore()
    }

    override fun isDirty(): Boolean {
        return dirty
    }

    override fun reapply() {
        replaceCurrent(current)
    }

    fun replaceCurrent(next: SuspendCallback4) {
        detachFromStore()
        if (next is BufferedItemStore) {
            next.store().addListener(this)
        }
        current = next
    }
}
