/*
 * Runs scrollAnimation().animateTo with a spec and step, then stores the result in output as a
 * Float.
 */
package app.ui

suspend fun Offsetter.updateFloat(
    frameTimeNanos: Ranged,
    output: FloatHolder3,
    step: Float
) {
    val spec = AnimationSpec(this, frameTimeNanos)
    val value = scrollAnimation()
    val target2 = value.animateTo(spec, step)
    output.value = target2.toFloat()
}
