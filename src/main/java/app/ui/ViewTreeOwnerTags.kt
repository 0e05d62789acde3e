/*
 * Stores a LifecycleSavedStateOwner as a view tag under TagKeys.owner and finds it by walking from
 * a view up through its parents, nearest match first.
 */
package app.ui

import android.view.View

object ViewTreeOwnerTags {

    @JvmStatic
    fun findOwner(startView: View?): LifecycleSavedStateOwner? {
        var view: View? = startView
        while (view != null) {
            (view.getTag(TagKeys.owner) as? LifecycleSavedStateOwner)?.let { return it }
            // A parent that is not a View becomes null, ending the loop.
            view = ViewParents.parentOf(view) as? View
        }
        return null
    }

    @JvmStatic
    fun setOwner(view: View, owner: LifecycleSavedStateOwner) {
        view.setTag(TagKeys.owner, owner)
    }
}
