/*
 * An iterable over the views under a group. Each iterator() call starts a new TreeWalkIterator
 * over the group's children using ViewChildrenMapper.mapper.
 */
package app.ui

import android.view.View
import android.view.ViewGroup

internal class ViewGroupSequence(private val group: ViewGroup) : IterableSource<View> {
    override fun iterator(): Iterator<View> {
        return TreeWalkIterator(ViewGroupChildren.childrenOf(group).iterator(), ViewChildrenMapper.mapper)
    }
}
