/*
 * Function object that passes each INode to INode.draw along with the stored anchor and fixed
 * zero-valued arguments.
 */
package app.ui

internal class CopyLambda(anchor: Anchor2) : Function1<INode, Unit> {
    private val anchor = anchor

    override fun invoke(node: INode) {
        INode.draw(node, this.anchor, 0, 0, 0.0f, 4, null)
    }
}
