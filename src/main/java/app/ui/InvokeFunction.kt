/*
 * Wraps ReportExporter.attach as a function, pairing each store with the held processor.
 */
package app.ui

class InvokeFunction(val eventProcessor: EventProcessor) :
    Function1<ValueStore, Unit> {
    override fun invoke(p1: ValueStore) {
        ReportExporter.attach(p1, eventProcessor)
    }
}
