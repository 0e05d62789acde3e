/*
 * Shared callback that accepts a ResultProvider and does nothing with it.
 */
package app.ui

object NoOpConsumer2 : Lambda(1), Function1<ResultProvider, Unit> {
    override fun invoke(p1: ResultProvider): Unit {
        consume(p1)
        return Unit.INSTANCE
    }

    fun consume(provider: ResultProvider) {
    }
}
