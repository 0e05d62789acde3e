package app.ui

object ConsumeAction : LambdaBase(1), SingleArgFunction<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        consume(p1 as Event2?)
        return Unit
    }

    // Intentionally does nothing with the event.
    fun consume(event: Event2?) {}
}
