/*
 * Passes each element to two single-argument functions, always first then second.
 */
package app.ui

internal class ChainedConsumer(val first: SingleArgFunction<Any?, Unit>, val second: SingleArgFunction<Any?, Unit>) :
    SingleArgFunction<Any?, Unit> {
    override fun invoke(p1: Any?) = consume(p1)

    fun consume(element: Any?) {
        // If first throws, second is not called for that element.
        first.invoke(element)
        second.invoke(element)
    }
}
