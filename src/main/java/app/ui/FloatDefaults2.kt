/*
 * Holds a shared default scale constant of 1f.
 */
package app.ui

object FloatDefaults2 {

    const val DEFAULT_SCALE: Float = 1f
}
