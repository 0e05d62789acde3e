/*
 * Merges TextMetrics2 and Constraints by redeclaring the direction, canvas, density and scale
 * properties they share.
 */
package app.ui

internal interface Dimensions3 : TextMetrics2, Constraints {
    override val direction: Direction2
    override val canvasWidth: Long
    override val canvasHeight: Long
    override val density: Float
    override val textScale: Float
}
