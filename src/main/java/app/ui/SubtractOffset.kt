/*
 * Maps a node to a TextRange that starts at getMax of its start minus its offset, or to null when
 * the node has no offset.
 */
package app.ui

@Metadata2
class SubtractOffset : LambdaBase<Element6>(1), UnaryFunction<NodeMeasurer, Element6?> {
    companion object {
        @JvmField
        val INSTANCE = SubtractOffset()
    }

    override fun invoke(node: NodeMeasurer): Element6? {
        return (node.getOffset())?.let {
            TextRange(LocationMath.getMax(node.getStart()) - it.toInt(), 0)
        }
    }
}
