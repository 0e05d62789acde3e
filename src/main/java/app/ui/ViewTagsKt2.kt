/*
 * Keeps a listener list and a boolean flag on views as tags, letting callers add or remove
 * listeners, test flags on a view or its ancestors, and dispatch listeners.
 */
package app.ui

import android.view.View
import android.view.ViewGroup

private val LISTENERS_KEY = R.id.listener_list_tag
private val FLAG_KEY = R.id.flag_tag

fun View.addListener(listener: Callback5) {
    listenersOf().add(listener)
}

fun View.hasAncestorFlag(): Boolean {
    return ancestorsOf().any { parent ->
        (parent as? View)?.isFlagged() == true
    }
}

fun View.removeListener(listener: Callback5) {
    listenersOf().remove(listener)
}

fun View.isFlagged(): Boolean {
    // A missing tag or non-Boolean value reads as false.
    return getTag(FLAG_KEY) as? Boolean ?: false
}

fun View.listenersOf(): ListenerList {
    // The list is created and stored on first use, so later calls share one list.
    var list = getTag(LISTENERS_KEY) as ListenerList?
    if (list == null) {
        list = ListenerList()
        setTag(LISTENERS_KEY, list)
    }
    return list
}

fun View.setFlag(flag: Boolean) {
    setTag(FLAG_KEY, flag)
}

fun ViewGroup.dispatchChildren() =
    this.asSequence().forEach { child ->
    child.listenersOf().dispatch()
}

fun View.dispatchAttached() =
    this.attachedFlow().forEach { view ->
    /**This finds the listeners stored using View.addListener. */
    view.listenersOf().dispatch()
}
