/*
 * Deprecated helpers that read and write a FloatState via FloatState's static accessors.
 */
package app.ui

@Deprecated(message = "")
fun readFloat(state: FloatState): Float = FloatState.getValue(state)

@Deprecated(message = "")
fun writeFloat(state: FloatState, value: Float) {
    FloatState.setValue(state, value)
}
