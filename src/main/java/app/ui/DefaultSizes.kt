/*
 * Fixed defaults for a 40 by 40 dp component with a 24 dp icon: colors, shape, and one elevation
 * per interaction state.
 */
package app.ui

import androidx.compose.ui.unit.dp

/**
 * Default colors, sizes, shape and elevations.
 */
object DefaultSizes {
    val containerColor = ColorSpec.PRIMARY
    val elevation = ElevationLevels.none
    val height = 40.0.dp
    val shape = ShapeKind.DEFAULT
    val width = 40.0.dp
    val disabledElevation = ElevationLevels.none
    val iconColor = ColorSpec.SECONDARY
    val focusedElevation = ElevationLevels.small
    /**
     * The focused, hovered and pressed icon colors chain back to iconColor, so changing iconColor
     * changes all three.
     */
    val focusedIconColor = iconColor
    val hoveredIconColor = focusedIconColor
    val iconSize = 24.0.dp
    val hoveredElevation = ElevationLevels.medium
    val pressedElevation = ElevationLevels.medium
    val draggedElevation = ElevationLevels.large
    val selectedElevation = ElevationLevels.medium
    val restingElevation = ElevationLevels.none
    val pressedIconColor = hoveredIconColor
}
