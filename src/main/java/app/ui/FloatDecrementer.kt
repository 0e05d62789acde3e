/*
 * Subtracts each incoming number from a shared float holder and reports the new value to a
 * callback.
 */
package app.ui

/**
 * Decrements a given value.
 */
internal class FloatDecrementer(
    private val holder: FloatHolder,
    private val callback: SingleArgFunction<Float, Unit>
) : SingleArgFunction<Any?, Unit> {
    /**
     * Input that is not a Number fails the cast.
     */
    override fun invoke(p1: Any?) = decrement((p1 as Number).toFloat())

    fun decrement(element: Float) {
        holder.value -= element
        // The callback gets the updated value: a holder at 5.0 and an input of 2 give 3.0.
        callback(holder.value)
    }
}
