/*
 * Immutable value holding six float components of a Transformation.
 */
package app.ui

data class AffineTransform(val scaleX: Float, val skewY: Float, val skewX: Float, val scaleY: Float, val translateX: Float, val translateY: Float) : Transformation()
