/*
 * Adapts a one-argument function call to accept, which takes the values of a FloatMatrix and
 * ignores them.
 */
package app.ui

import kotlin.jvm.internal.Lambda

class FloatSink : Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        // Any argument that is not a FloatMatrix throws ClassCastException.
        accept((p1 as FloatMatrix).values)
        return Unit
    }

    fun accept(values: FloatArray) {
        // Intentionally ignores the values.
    }

    companion object {
        @JvmField
        val INSTANCE: FloatSink = FloatSink()
    }
}
