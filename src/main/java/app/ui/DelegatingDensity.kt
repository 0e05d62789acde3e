/*
 * Provides a subcompose measure scope. Density and measure calls go to a delegate built from the
 * ItemTree, and subcompose is resolved through that same tree.
 */
package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.SubcomposeMeasureScope

class DelegatingDensity(
    val itemTree: ItemTree
) : SubcomposeMeasureScope, MeasureScope by ItemTree.createDelegate(itemTree) {

    override fun subcompose(slotId: Any?, content: @Composable () -> Unit): List<Measurable> {
        val node = ItemTree.slotNodes(itemTree).get(slotId) as ItemNode?
        // A node already placed before the current index is reused instead of being composed again.
        if (node != null && ItemTree.root(itemTree).foldedChildren().indexOf(node) < ItemTree.currentIndex(itemTree)) {
            return node.childMeasurables()
        }
        // A slot with no node, or whose node sits at or after the current index, is composed ahead
        // through the tree.
        return ItemTree.subcomposeAhead(itemTree, slotId, content)
    }
}
