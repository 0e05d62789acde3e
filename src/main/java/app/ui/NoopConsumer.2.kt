package app.ui

object NoopConsumer : LambdaBase<Unit>(1), SingleArgFunction<Canvas2, Unit> {
    override fun invoke(p0: Canvas2) {
        consume(p0)
    }

    fun consume(canvas: Canvas2) = Unit
}
