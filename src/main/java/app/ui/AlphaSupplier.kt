/*
 * Supplies the paint's alpha as a function, reading it anew on every call.
 */
package app.ui

class AlphaSupplier(private val paint: Paint2) : Function0<Float> {
    override fun invoke(): Float {
        return paint.alpha
    }
}
