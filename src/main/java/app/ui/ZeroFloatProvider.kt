/*
 * No-argument callable that returns zero as a Float on every call.
 */
package app.ui

object ZeroFloatProvider : Function0<Float> {
    override fun invoke(): Float {
        return 0f
    }
}
