/*
 * Runs the wrapped producer for each Offset and ignores the point itself.
 */
package app.ui

internal class ActionRunner5(private val producer: ValueProducer<Unit>) :
    (Offset) -> Unit {
    override fun invoke(point: Offset) {
        producer()
    }
}
