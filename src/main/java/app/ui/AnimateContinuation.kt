/*
 * Drives the host's runner toward a value, accelerating when reversed and decelerating otherwise.
 */
package app.ui

suspend fun animateHost(host: AnimationController, value: Float) {
    host.runner?.animate(value, if (host.isReversed) Interpolators.accelerate() else Interpolators.decelerate())
}
