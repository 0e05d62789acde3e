/*
 * Groups a duration of 1500, a zero delay and one shared StateHolder16.
 */
package app.ui

object AnimationDefaults3 {
    const val DURATION: Long = 1500

    const val DELAY: Int = 0

    val SPEC: StateHolder16 = StateHolder16()
}
