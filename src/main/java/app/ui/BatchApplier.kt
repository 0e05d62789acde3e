package app.ui

/**
 * Calls [EventProcessor.applyStates] with the captured items and their states.
 */
internal class BatchApplier(
    private val processor: EventProcessor,
    private val items: List<FlowItem>,
    private val itemStates: Map<FlowItem, Item4>,
) : (Canvas4Wrapper) -> Unit {
    override fun invoke(update: Canvas4Wrapper) {
        processor.applyStates(update, items, itemStates)
    }
}
