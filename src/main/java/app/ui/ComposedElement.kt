/*
 * Describes a ComposedNode by its holder and flag: create builds a node from both, update copies
 * them onto an existing node, and inspect passes info to the supplied lambda.
 */
package app.ui

internal class ComposedElement(
    val holder: CoroutineScopeHolder2,
    val flag: Boolean,
    val inspector: (TransitionHolder2) -> Unit
): AbstractKeyedHolder<ComposedNode>() {

    /**
     * Equality and the hash leave out inspector, so two elements that differ only in their
     * inspector lambda compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ComposedElement) return false

        if (holder != other.holder) return false
        if (flag != other.flag) return false

        return true
    }

    override fun hashCode(): Int {
        var result = holder.hashCode()
        result = 31 * result + flag.hashCode()
        return result
    }

    override fun inspect(info: TransitionHolder2) {
        inspector.invoke(info)
    }

    override fun create(): ComposedNode {
        return ComposedNode(holder, flag)
    }

    override fun update(node: ComposedNode) {
        node.holder = holder
        node.flag = flag
    }

}
