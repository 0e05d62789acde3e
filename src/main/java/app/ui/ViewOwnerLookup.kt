/*
 * Stores a ComponentOwner as a view tag and finds the nearest one by walking from a view through
 * its parents.
 */
package app.ui

import android.view.View
import android.view.ViewParent

internal object ViewOwnerLookup {
    fun find(view: View?): ComponentOwner? {
        var currentView = view
        // The view itself is checked first; the walk ends with null once the parent is absent or
        // not a View.
        while (currentView != null) {
            (currentView.getTag(Registry.TAG) as? ComponentOwner)?.let { return it }
            val parent: ViewParent? = ParentLookup.parentOf(currentView)
            currentView = parent as? View
        }
        return null
    }

    fun set(view: View, owner: ComponentOwner) {
        // Replaces any owner already stored under this tag.
        view.setTag(Registry.TAG, owner)
    }
}
