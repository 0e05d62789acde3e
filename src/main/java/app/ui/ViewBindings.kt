package app.ui

import android.view.View
import android.view.ViewGroup

/** Looks up the views of a generated view binding (androidx.viewbinding's helper, which no registry here serves). */
object ViewBindings {

    /** The view with [id] among the direct children of [rootView], or deeper; null when there is none. */
    @JvmStatic
    fun <T : View> findChildViewById(rootView: View, id: Int): T? {
        if (rootView !is ViewGroup) return null
        for (i in 0 until rootView.childCount) {
            val found = rootView.getChildAt(i).findViewById<T>(id)
            if (found != null) return found
        }
        return null
    }
}
