/*
 * Invalidates a PathNode only while it is attached; detached nodes are left alone.
 */
package app.ui

internal object InvalidatingAction : LambdaBase(1), Function1<PathNode, Unit> {
    override fun invoke(node: PathNode) {
        if (node.isAttached) {
            node.invalidate()
        }
    }
}
