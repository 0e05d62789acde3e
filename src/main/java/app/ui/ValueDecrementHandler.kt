/*
 * Subtracts each received amount from the held value, then passes the new value on; with 5 held,
 * invoking with 2 stores and forwards 3.
 */
package app.ui

internal class ValueDecrementHandler(private val state: FloatHolder3, private val function: (Float) -> Unit) :
    (Float) -> Unit {
    override fun invoke(p1: Float) {
        decrementBy(p1)
    }

    private fun decrementBy(value: Float) {
        state.value = state.value - value
        function(state.value)
    }
}
