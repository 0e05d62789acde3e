/*
 * Holds a binding and an action on an AnimationTarget: createNode builds a BoundsLayoutModifier
 * from the binding, updateNode pushes the binding into an existing node, and applyTo runs the
 * action.
 */
package app.ui

class KeyedAction2(
    val binding: Binding,
    val action: AnimationTarget.() -> Unit
) : AbstractKeyedHolder<BoundsLayoutModifier>() {
    override fun createNode(): BoundsLayoutModifier = BoundsLayoutModifier(binding)

    override fun updateNode(node: BoundsLayoutModifier) {
        node.setBinding(binding)
    }

    override fun applyTo(target: AnimationTarget) {
        action(target)
    }

    /**
     * Equality and hash use only the binding, so instances with different actions compare equal.
     */
    override fun equals(other: Any?): Boolean {
        val oter = other as? KeyedAction2 ?: return false
        return binding == oter.binding
    }

    override fun hashCode(): Int {
        return binding.hashCode()
    }
}
