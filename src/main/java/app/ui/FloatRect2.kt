/*
 * Holds four read-only float coordinates, two x and two y values.
 */
package app.ui

internal class FloatRect2 (
    val x1: Float,
    val y1: Float,
    val x2: Float,
    val y2: Float,
)
