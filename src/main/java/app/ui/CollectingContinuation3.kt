/*
 * Wraps collecting a flow into a given collector as a suspending WorkScope block.
 */
package app.ui

internal fun collectingContinuation3(flow: CollectableFlow, collector: CollectorWrapper): suspend WorkScope.() -> Unit = {
    flow.collect(collector)
}
