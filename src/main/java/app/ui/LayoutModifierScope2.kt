/*
 * Declares a column-style scope that restates ColumnScope's modifier operations and adds weight
 * with a default of 1.0f. LayoutScopeMarker stops an outer scope's members from being called
 * implicitly inside a nested scope.
 */
package app.ui

import androidx.compose.foundation.layout.LayoutScopeMarker

@LayoutScopeMarker
public interface LayoutModifierScope2 : ColumnScope {
    override fun align(modifier: Modifier, alignment: HorizontalAlignment): Modifier

    override fun weightInternal(modifier: Modifier, weight: Float, fill: Boolean):
            Modifier

    public
    fun weight(modifier: Modifier, weight: Float = 1.0f): Modifier

    override fun alignBy(modifier: Modifier, alignmentLineBlock: Function1<*, *>): Modifier

    override fun alignByLine(modifier: Modifier, alignmentLine: AlignmentLine): Modifier
}
