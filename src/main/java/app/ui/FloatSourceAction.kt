/*
 * On each call, reads a float from the producer and sets it as the target's shade, with
 * difference(0f, 1f) and 0.
 */
package app.ui

class FloatSourceAction(@JvmField val callback: ValueProducer<Float>) :
    (ShadeTarget) -> Unit {

    override fun invoke(v: ShadeTarget) {
        v.setShade(Shade(callback().toFloat(), difference(0f, 1f), 0))
    }
}
