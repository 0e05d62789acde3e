/*
 * Prepares a node before composition. It reuses the node's ItemTree, or creates and stores one
 * keyed by the state's routerId. It hands that tree to the state, then precomposes and activates
 * the state's effect object with the same routerId.
 */
package app.ui

internal class NodeBinder(
    private val state: SubcomposeLayoutState,
) : LambdaBase(2), BinaryFunction2<Item3, SubcomposeLayoutState, Unit> {
    override fun invoke(p1: Item3, p2: SubcomposeLayoutState) {
        // Reuse the node's existing tree, creating it on first use.
        var connList = p1.updaterRef
        if (connList === null) {
            connList = ItemTree(p1, SubcomposeLayoutState.routerId(state))
            p1.updaterRef = connList
        }
        SubcomposeLayoutState.env(state, connList)
        SubcomposeLayoutState.vectorDashEffect(state).precompose()
        SubcomposeLayoutState.vectorDashEffect(state).activate(SubcomposeLayoutState.routerId(state))
    }
}
