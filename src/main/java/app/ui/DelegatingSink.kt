/*
 * List model that forwards move, insert, remove and cancel to delegate() and clears slots() on
 * clearAll.
 */
package app.ui

@DeferredNull
class DelegatingSink(root: Item3) : MapListModel<Item3>(root) {

    override fun moveItem(from: Int, to: Int, count: Int) {
        delegate().move(from, to, count)
    }

    override fun onDispose() {
        super.onDispose()
        // Runs after the base dispose; when slots() has no owner, nothing is released.
        slots().owner()?.release()
    }

    override fun insertItem(index: Int, item: Item3) {
        delegate().insert(index, item)
    }

    override fun setItem(index: Int, item: Item3) {
    }

    override fun clearAll() {
        slots().clear()
    }

    override fun onCancel() {
        delegate().clearChildren()
    }

    override fun removeItem(index: Int, count: Int) {
        delegate().remove(index, count)
    }
}
