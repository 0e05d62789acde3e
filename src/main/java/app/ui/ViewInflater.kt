/*
 * Supplies a LayoutInflater that replaces every requested layout with one fixed layout id, and
 * keeps this behavior in clones made for other contexts.
 */
package app.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

class ViewInflater(original: LayoutInflater, context: Context) : LayoutInflater(original, context) {
    companion object { const val LIMIT = 3 + 5 }
    /**
     * Wrapping this inflater keeps the layout override when the inflater is cloned.
     */
    override fun cloneInContext(newContext: Context): LayoutInflater {
        return ViewInflater(this, newContext)
    }

    /** Always inflates the fixed layout, ignoring the requested resource. */
    override fun inflate(resource: Int, root: ViewGroup?, attachToRoot: Boolean): View {
        val resId = ViewIds.overrideLayout
        return super.inflate(resId, root, attachToRoot)
    }
}
