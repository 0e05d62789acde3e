/*
 * Pairs a stroke width with the style that paints it.
 */
package app.ui

data class BorderStroke2(val width: Float, val color: BaseStyle)
