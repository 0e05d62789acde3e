/*
 * One shared Event2 handler that ignores its argument and returns Unit.
 */
package app.ui

object NoOpLambda : Function1<Event2, Unit> {
    override fun invoke(o: Event2) = Unit
}
