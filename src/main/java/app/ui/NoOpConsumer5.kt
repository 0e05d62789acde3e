/*
 * Singleton Canvas2 callback whose invoke forwards to consume, which does nothing.
 */
package app.ui

object NoOpConsumer5 : LambdaBase(1), SingleArgFunction<Canvas2, Unit> {
    fun consume(canvas: Canvas2) {
    }

    override fun invoke(p1: Canvas2) {
        consume(p1)
    }
}
