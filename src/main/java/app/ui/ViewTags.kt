/*
 * Keeps one ViewChain per View in a tag, creates it on first access, and holds child transitions
 * looked up by id.
 */
package app.ui

import android.view.View

/** Tag key under which a view's [ViewChain] is stored. */
@JvmField
val KEY = tagKey("")

/**
 * Or'ing in 0x03000000 keeps the key's top byte at 3 or above. View.setTag(int, Object) rejects
 * keys whose top byte is below 2.
 */
fun tagKey(name: String): Int = name.hashCode() or 0x03000000

fun getStateOrNull(view: View): ViewChain? =
    view.getTag(KEY) as? ViewChain

fun <T : ViewTransition> getOrAddChild(view: View, id: Int, factory: () -> T): T {
    val state = getChain(view)
    // An existing child with a matching id is returned. Otherwise the factory's result is
    // appended, so later calls find it.
    return (state.children.firstOrNull { it.id == id } as? T)
        ?: factory()
            .also {
                state.children += it
            }
}

fun getChain(view: View): ViewChain {
    // Storing the new chain right away means later getStateOrNull calls on this view return it.
    val state = view.getTag(KEY) as? ViewChain ?: run {
        ViewChain().also {
            view.setTag(KEY, it)
        }
    }
    return state
}
