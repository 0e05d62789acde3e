/*
 * A no-argument callback that calls the wrapped callback with the inverse of its flag, so false
 * passes true.
 */
package app.ui

internal class NegatedCallback(
    private val callback: SingleArgFunction<Boolean, Unit>,
    private val negate: Boolean
) : FunctionBase(0), PassTech {

    override fun invoke(): Any? {
        fire()
        return Unit
    }

    fun fire() {
        callback.invoke(!negate)
    }
}
