/*
 * A deprecated scope interface that re-declares LayoutModifierScope members as abstract overrides.
 * It exposes each item's line position (lineIndex, indexInLine) and the alignment, weight and
 * line-fraction modifiers. @LayoutScopeMarker stops receivers of enclosing marked scopes from
 * being used implicitly inside its lambdas.
 */
package app.ui

import androidx.compose.foundation.layout.LayoutScopeMarker

@LayoutScopeMarker
@Deprecated(
    message = "ContextualFlowLayouts are no longer maintained"
)
interface FlowLayoutScope : LayoutModifierScope {
    override fun UiModifier.alignBy(
        alignmentLineBlock: SingleArgFunction
    ) : UiModifier

    override fun UiModifier.weight(
        weight: Float,
        fill: Boolean
    ) : UiModifier

    override fun UiModifier.alignByLine(
        alignmentLine: AlignmentMark
    ) : UiModifier

    override val lineIndex: Int

    override val indexInLine: Int

    override fun UiModifier.alignByBaseline(): UiModifier

    override fun UiModifier.align(
        alignment: BinaryFunction2
    ) : UiModifier

    override fun UiModifier.fillLineFraction(
        fraction: Float
    ) : UiModifier
}
