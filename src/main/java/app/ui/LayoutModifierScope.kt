/*
 * Declares a layout scope that keeps every FlowRowScope modifier function abstract and adds two
 * read-only counts, totalCount and visibleCount. Implementers must supply all of them, and the
 * LayoutScopeMarker annotation stops lambdas nested in this scope from calling its members through
 * an outer implicit receiver.
 */
package app.ui

import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.LayoutScopeMarker
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.HorizontalAlignmentLine
import androidx.compose.ui.layout.Measured

@LayoutScopeMarker
@OptIn(ExperimentalLayoutApi::class)
interface LayoutModifierScope : FlowRowScope {
    override fun Modifier.weight(weight: Float, fill: Boolean): Modifier
    val totalCount: Int
    val visibleCount: Int
    override fun Modifier.fillMaxRowHeight(fraction: Float): Modifier
    override fun Modifier.alignByBaseline(): Modifier
    override fun Modifier.align(alignment: Alignment.Vertical): Modifier
    override fun Modifier.alignBy(alignmentLine: HorizontalAlignmentLine): Modifier
    override fun Modifier.alignBy(alignmentLineBlock: (Measured) -> Int): Modifier
}
