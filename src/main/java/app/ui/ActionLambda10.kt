package app.ui

internal class ActionLambda10 : LambdaBase(1), SingleArgFunction {
    // Bridges the untyped invoke to onEvent.
    override fun invoke(p1: Any?): Any {
        onEvent(p1 as Event3)
        return Unit
    }
    fun onEvent(event: Event3) {
        ComposeDsl.push(event, ValueKind2.defaultValue())
    }
}
