/*
 * When invoked, dispatches the node's key and its first and last children through its dispatcher.
 */
package app.ui

internal class DispatchLambda(
    private val dispatcher: Dispatcher,
    private val node: LayoutNode,
) : LambdaBase(0), ValueProducer<Unit> {
    override fun invoke() {
        Dispatcher.dispatch(dispatcher, this.node.nodeKey(), this.node.firstChild(), this.node.lastChild(), true)
    }
}
