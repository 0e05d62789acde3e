/*
 * Immutable pair of float coordinates, built with base properties enabled.
 */
package app.ui

data class Point2(
    val x: Float,
    val y: Float,
) : BaseAttributes(withProperties = true)
