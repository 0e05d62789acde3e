/*
 * A singleton function that returns 0f on every call.
 */
package app.ui

object ZeroFloat : Function0<Float> {
    override fun invoke(): Float {
        return 0f
    }
}
