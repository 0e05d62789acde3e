/*
 * Wraps scheduler.convert as a Function1 that takes any Number and converts it to Float first.
 */
package app.ui

class FloatConverter(val scheduler: Scheduler3) : Function1<Any?, Any?> {
    fun convertValue(value: Float): Float = scheduler.convert(value)
    override fun invoke(value: Any?): Any? = convertValue((value as Number).toFloat())
}
