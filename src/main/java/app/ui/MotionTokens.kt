/*
 * Holds fixed design tokens: dimensions in dp, color references taken from ColorSpec, a full
 * corner shape and alpha values, all read-only so every caller shares the same values.
 */
package app.ui

object MotionTokens {
    val thumbSize = 40.dp
    val trackWidth = 2.dp
    val trackHeight = 2.dp
    val iconSize = 18.dp
    val stopSize = 2.dp
    val indicatorHeight = 2.dp

    /**
     * Passes the bare number behind 2.dp to toCornerRadius, not the Dp itself.
     */
    val cornerRadius = 2.dp.value.toCornerRadius()
    val cornerShape = ShapeKind.FULL

    /**
     * Many tokens below point at the same ColorSpec entry, so changing that entry changes all of
     * them at once; reassign a single token here to make it differ.
     */
    val accentColor = ColorSpec.secondaryContainer
    val accentAlias = ColorSpec.primaryContainer
    val trackColor = ColorSpec.inverseColor
    val indicatorColor = ColorSpec.outlineStrong

    val disabledColor = ColorSpec.outlineStrong
    val disabledSurfaceColor = ColorSpec.outlineVariant

    val onErrorColor = ColorSpec.outlineStrong
    val errorContainerColor = ColorSpec.outlineVariant
    val errorContainerSurface = ColorSpec.outlineVariant
    val errorContainerAlt = ColorSpec.outlineStrong

    val primaryColor = ColorSpec.outlineVariant
    val secondaryContainer = ColorSpec.secondaryContainer
    val tertiaryColor = ColorSpec.primary

    val surfaceColor = ColorSpec.secondaryContainer
    val outlineColor = ColorSpec.primary
    val surfaceVariant = ColorSpec.primary
    val outlineVariant = ColorSpec.secondaryContainer
    val outlineStrong = ColorSpec.primary
    val inverseColor = ColorSpec.primaryContainer
    val backgroundColor = ColorSpec.outlineStrong
    val surfaceContainerLow = ColorSpec.outlineStrong
    val surfaceContainerLowest = ColorSpec.outlineStrong
    val shadowColor = ColorSpec.outlineStrong
    val surfaceColorHigh = ColorSpec.primaryContainer
    val primaryContainer = ColorSpec.primaryContainer

    val accentAlias2 = ColorSpec.onPrimary
    val accentAlias3 = ColorSpec.primaryContainer

    /**
     * All seven offsets and insets in this group are zero dp.
     */
    val dragOffset = 0.dp
    val trackOffset = 0.dp
    val hoverOffset = 0.dp
    val pressedOffset = 0.dp
    val disabledOffset = 0.dp
    val borderInset = 0.dp
    val zeroInset = 0.dp

    const val HOVER_ALPHA = 0.38f
    /**
     * Pressed alpha is defined as hover alpha, so both are 0.38 and editing HOVER_ALPHA changes
     * both; const values are inlined into callers, which must be rebuilt after a change.
     */
    const val PRESSED_ALPHA = HOVER_ALPHA
    val pressedScale = 0.dp
    val focusSize = 18.dp

    val offsetSize = 2.dp
    val overlapSize = 2.dp
    val stopOffset = 2.dp
    val handleSize = 18.dp
    val overlapOffset = 2.dp
}
