package app.ui

/** Publishes each received store through the captured processor. */
class PublishAdapter(val fabricId: EventProcessor) : Function1<ValueStore, Unit> {
    override fun invoke(store: ValueStore) = ReportExporter.publish(store, fabricId)
}
