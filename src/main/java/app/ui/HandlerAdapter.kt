/*
 * Turns a one-argument call into clearing state for that event against the owner, and always
 * returns Unit.
 */
package app.ui

internal class HandlerAdapter(private val owner: EventProcessor) : Lambda1(1),
    UnaryFunction1<Any, Any> {

    override fun invoke(p1: Any): Any {
        handle(p1 as Event3)
        return Unit
    }

    fun handle(event: Event3) {
        ReportExporter.clearState(event, owner)
    }

}
