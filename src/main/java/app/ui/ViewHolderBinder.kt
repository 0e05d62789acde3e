package app.ui

/**
 * Lambda which dispatches a ValueStore to an EventProcessor.
 */

class ViewHolderBinder (
    private val eventProcessor: EventProcessor
) : (ValueStore) -> Unit {
    /**
     * Calls EventDispatcher.dispatch with the store and the processor.
     */

    override fun invoke(
        stateStore: ValueStore
    ) = EventDispatcher.dispatch(
        stateStore,
        eventProcessor
    )
}
