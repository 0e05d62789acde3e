/*
 * Holds a float keyframe spec lasting 1332, easing with Easings.standard from 0 at time 0 to 290
 * at 666.
 */
package app.ui

private val FloatSeriesConfigurator: SingleArgFunction<KeyframeBuilder<Float>, Unit> = { configure(it) }

private fun configure(builder: KeyframeBuilder<Float>) {
    with(builder) {
        duration = 1332
        (0f at 0) using Easings.standard

        290f at 666
    }
}
