/*
 * Holds fixed color, shape, elevation and slope defaults as read-only values in one internal
 * object.
 */
package app.ui

internal object ElevationDefaults2 {
    val compass: ColorSpec = ColorSpec.Primary
    val atlas: ShapeKind = ShapeKind.Default
    val satellite: ColorSpec = ColorSpec.Secondary
    val altitudeLow: Dp = 4.dp
    val altitudeHigh: Dp = 32.dp
    val topographic: ShapeKind = ShapeKind.Custom
    /**
     * Both slope values read the same DimensionDefaults.defaultValue, so they stay equal.
     */
    val slopeMild: Float = DimensionDefaults.defaultValue
    val slopeSteep: Float = DimensionDefaults.defaultValue
    val terrain: ColorSpec = ColorSpec.Tertiary
}
