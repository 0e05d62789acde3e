package app.ui

/**
 * Processes an [Event2] and, if the event is consumed, invokes [onConsumed] with `true`.
 */
class ConditionalInvoker5(private val onConsumed: SingleArgFunction<Boolean, Unit>) :
    SingleArgFunction<Event2, Unit> {
    override fun invoke(event: Event2) {
        if (event.isConsumed) {
            onConsumed(true)
        }
    }
}
