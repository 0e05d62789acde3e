/*
 * A single holder that creates a plain LayoutNode, treats updates as no-ops and sets a decoded
 * value on the transition's store when bound.
 */
package app.ui

object EmptyLayoutNode : AbstractKeyedHolder<LayoutNode>() {
    override fun equals(other: Any?): Boolean = other === this
    override fun hashCode(): Int = 0

    override fun create(): LayoutNode = LayoutNode()
    override fun update(node: LayoutNode) {}
    override fun onBind(transition: AnimationTarget) {
        transition.setStore(NodeTextDecoder.decode("", (RuntimeSeed.value() xor 0xffffdba0.toInt()).toShort()))
    }
}
