/*
 * Stores a SocketProvider in a view tag and finds the nearest one by walking up from a view
 * through its View parents.
 */
package app.ui

import android.view.View

object ViewTagFinder {
    fun findProvider(start: View?): SocketProvider? {
        var current = start
        while (current != null) {
            val provider = when (val value = current.getTag(ViewTags.socket)) {
                is SocketProvider -> value
                else -> null
            }
            if (provider != null) return provider
            // The walk ends with null at a parent that is not a View.
            current = when (val parent = ViewParents.parentOf(current)) {
                is View -> parent
                else -> null
            }
        }
        return null
    }

    fun attachProvider(view: View, provider: SocketProvider?) {
        view.setTag(ViewTags.socket, provider)
    }
}
