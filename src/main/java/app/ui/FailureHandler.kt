/*
 * On failure, it notifies onFailure and closes the actor's channel with the throwable. It then
 * drains the items left in the channel and passes each one, with the throwable, to handler.
 */
package app.ui

class FailureHandler(
    val onFailure: Function1<Throwable, Unit>,
    val actor: CoroutineActor,
    val handler: Function2<Any, Throwable, Unit>,
) : Function1<Throwable, Unit> {
    override fun invoke(throwable: Throwable) {
        onFailure.invoke(throwable)
        CoroutineActor.channel(actor).close(throwable)
        var nextItem: Any
        while (true) {
            val receiveResult = CoroutineActor.channel(actor).receiveResult()
            // The drain stops at the first receive result that Outcome2.poll maps to null.
            nextItem = Outcome2.poll(receiveResult) ?: break
            handler.invoke(nextItem, throwable)
        }
    }
}
