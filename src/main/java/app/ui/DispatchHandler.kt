/*
 * Adapts a one-argument function call so it forwards an EventListener to the wrapped handler.
 */
package app.ui

class DispatchHandler(
    private val handler: CallbackAdapter5
) : LambdaBase(1), SingleArgFunction {

    override fun invoke(o: Any?): Any? {
        dispatch(o as EventListener)
        return Unit
    }

    fun dispatch(listener: EventListener) {
        handler.onEvent(listener)
    }
}
