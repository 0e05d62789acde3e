/*
 * Immutable value holding three offsets, enabled and visible flags, scale and alpha.
 */
package app.ui

internal data class Overlay(
    val leftOffset: Float,
    val topOffset: Float,
    val rightOffset: Float,
    val enabled: Boolean,
    val visible: Boolean,
    val scale: Float,
    val alpha: Float,
) : BaseAttributes()
