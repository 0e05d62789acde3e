/*
 * Compose layout scope exposing Modifier extensions for weighting children and aligning them by
 * alignment lines.
 */
package app.ui

import androidx.compose.foundation.layout.LayoutScopeMarker

@LayoutScopeMarker
interface WeightScope {
    fun Modifier.alignBy(alignmentLine: DefaultScopedCache): Modifier

    fun Modifier.weight(weight: Float, fill: Boolean = true): Modifier

    fun Modifier.alignByBlock(alignmentLineBlock: SingleArgFunction<in StateSource, Int>): Modifier

    fun Modifier.alignByLine(line: AlignmentSpec): Modifier
}
