/*
 * A Float holder whose value is null, shared through the NONE instance.
 */
package app.ui

class FloatNone : ValueHolder<Float>(null) {
    companion object {
        @JvmField
        val NONE = FloatNone()
        const val CODE = 0
    }
}
