/*
 * Groups shared defaults: a duration of 1200, a count of 3, and an easing and a scale built by
 * factory calls.
 */
package app.ui

/**
 * Shared default values.
 */
object Constants17 {
    val DEFAULT_DURATION = 1_200

    val DEFAULT_EASING: IndexProvider2 = IndexProvider2.Default.of(0.33333334f)

    val DEFAULT_COUNT = 3

    val DEFAULT_SCALE: Float = Float2f.of(30)
}
