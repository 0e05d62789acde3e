/*
 * Adapts a no-argument callback to a one-argument function that casts and ignores its input and
 * returns Unit.
 */
package app.ui

class UnitInvokerAdapter(val callback: ValueProducer<Unit>) : LambdaBase(1), SingleArgFunction {
    override fun invoke(input: Any?): Any? {
        invokeWith(input as Input)
        return Unit
    }

    fun invokeWith(input: Input) {
        callback.invoke()
    }
}
