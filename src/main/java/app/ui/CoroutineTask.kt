/*
 * Runs combineFlows on the receiver with the given flows, a new producer and the block wrapped in
 * SuspendBlock9.
 */
package app.ui

internal suspend fun Handler4.runFlows(
    flows: Array<CollectableFlow>,
    block: SixArgFunction
) {
    FlowOperatorsKt6.combineFlows(this, flows, ContinuationFactory2.newProducer(), SuspendBlock9(block = block))
}
