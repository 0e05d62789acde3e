/*
 * Exposes a view group's children as an iterable by delegating iteration to a shared helper.
 */
package app.ui

import android.view.View
import android.view.ViewGroup

class ViewGroupChildren(
    private val group: ViewGroup,
) : IterableSource<View> {

    override fun iterator(): Iterator<View> {
        return ViewGroups.childIterator(group)
    }
}
