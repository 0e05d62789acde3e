/*
 * Stores a LifecycleOwner2 on a view under a tag key, and finds the nearest one by walking up the
 * view tree.
 */
package app.ui

import android.view.View
import android.view.ViewParent

object CompositionViews {
    @JvmStatic
    fun findViewTreeLifecycleOwner(view: View?): LifecycleOwner2? {
        var current: View? = view
        // Moves up one parent at a time and returns null once a parent is missing or is not a
        // View.
        while (current != null) {
            val owner = current.getTag(ViewIds2.lifecycleOwnerKey) as? LifecycleOwner2
            if (owner != null) return owner
            val parent: ViewParent? = ViewParentLookup.parentOf(current)
            current = parent as? View
        }
        return null
    }

    @JvmStatic
    fun setViewTreeLifecycleOwner(view: View, owner: LifecycleOwner2?) {
        // Passing null clears the tag, so a later lookup continues past this view.
        view.setTag(ViewIds2.lifecycleOwnerKey, owner)
    }
}
