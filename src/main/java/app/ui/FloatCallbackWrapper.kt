/*
 * Converts a numeric argument to Float and passes it to the provider's current callback.
 */
package app.ui

class FloatCallbackWrapper(private val provider: ValueProvider3<SingleArgFunction<Float, Unit>>) :
    SingleArgFunction<Any?, Unit> {
    override fun invoke(arg: Any?) = invokeWithFloat((arg as Number).toFloat())

    fun invokeWithFloat(param: Float) {
        provider.value.invoke(param)
    }
}
