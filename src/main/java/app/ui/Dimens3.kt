/*
 * Collects default shapes, elevations, a color, an opacity fraction and a size in one object, so
 * call sites share the same values.
 */
package app.ui

import androidx.compose.ui.unit.dp

/**
 * Silences unused-symbol warnings on these constants.
 */
@Suppress("unused")
object Dimens {

    /** The default type of the shape. */
    val DefaultShape = ShapeType.Default
    val DefaultElevation = Elevations.Flat
    val DefaultColor = ColorType.DefaultType
    val SecondaryShape = ShapeType.Secondary
    val SecondaryElevation = Elevations.Flat
    val Opacity = 0.38f
    val RaisedElevation = Elevations.Raised
    val TertiaryElevation = Elevations.Flat
    val TertiaryShape = ShapeType.Tertiary
    val LiftedElevation = Elevations.Lifted
    val QuaternaryShape = ShapeType.Quaternary
    /**
     * Expressed in density-independent pixels through the dp extension.
     */
    val Size = 24.0.dp
    val QuaternaryElevation = Elevations.Flat
}
