/*
 * A composite transition that forwards enter, exit and reset to every child in list order. Callers
 * can fetch a child by id or create and append one.
 */
package app.ui

import android.view.View
import android.view.ViewGroup

class ViewChain : ViewTransition {

    override var id: Int = 0

    val children: MutableList<ViewTransition> = arrayListOf()

    override fun enter(view: View, host: ViewGroup) {
        for (child in children) {
            child.enter(view, host)
        }
    }

    override fun exit(view: View, host: ViewGroup) {
        for (child in children) {
            child.exit(view, host)
        }
    }

    /**
     * Returns the first child with a matching id, so later duplicates are never returned here.
     * factory runs only on a miss, and its result is appended.
     */
    fun <T : ViewTransition> getOrCreate(pid: Int, factory: () -> T): T {
        val existing = children.firstOrNull { it.id == pid }
        if (existing != null) return existing as T
        return factory().also { children.add(it) }
    }

    override fun reset(view: View, host: ViewGroup) {
        for (child in children) {
            child.reset(view, host)
        }
    }
}
