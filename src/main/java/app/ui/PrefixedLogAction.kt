/*
 * An Event3 callback that passes each event and its fixed prefix to logEvent.
 */
package app.ui

class PrefixedLogAction(
    val prefix: String,
) : Function1<Event3, Unit>, LambdaBase(1) {

    override fun invoke(event: Event3) {
        logEvent(event, prefix)
    }
}
