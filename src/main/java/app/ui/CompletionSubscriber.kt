package app.ui

/**
 * Coroutine that closes its wrapped channel when it completes or is cancelled.
 */
class CompletionSubscriber<E>(
    parentContext: ScopeContext,
    channel: MessageChannel<E>
) : DelegatingChannel<E>(parentContext, channel, true, true), Collector<E> {

    override fun isActive(): Boolean = super.isActive()

    override fun channel(): OutboundChannel<E> = sendSide()

    /**
     * Normal completion closes the wrapped channel without a cause, so receivers see a plain end
     * of stream rather than a failure.
     */
    override fun onCompleted(value: Unit) {
        wrappedChannel().close()
    }

    override fun onCancelled(cause: Throwable, handled: Boolean) {
        // The cause is reported only when the channel did not take it and nobody handled it.
        if (!wrappedChannel().close(cause) && !handled) {
            reportUnhandledException(context, cause)
        }
    }
}
