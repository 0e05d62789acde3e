/*
 * Invokes the source with a collect step wrapping both unit producers and null.
 */
package app.ui

class LazySuspendAction(
    private val first: ValueProducer<Unit>,
    private val second: ValueProducer<Unit>,
) : SuspendAction {
    override suspend fun invoke(
        source: FlowSource,
    ) {
        source(FlowCollectSuspend3(first, second, null))
    }
}
