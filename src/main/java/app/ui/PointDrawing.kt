/*
 * Declares drawing extensions for KeyValue and DimensionValue, with offset and length defaulting
 * to Spacing.of(0).
 */
package app.ui

internal interface PointDrawing {

    fun KeyValue.drawPointAt(offset: Float = Spacing.of(0), length: Float = Spacing.of(0))

    fun DimensionValue.drawPointsAt(offset: Float = Spacing.of(0), length: Float = Spacing.of(0))
}
